// Stand-in for MaterialDialogs 0.9.6.0 (com.afollestad.material-dialogs:core; the served AAR is built
// on android.support): the button a dialog callback is for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
