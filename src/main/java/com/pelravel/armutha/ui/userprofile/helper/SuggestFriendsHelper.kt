/*
 * Builds a share chooser limited to installed apps whose package names match a fixed set of
 * substrings. suggestToFriends queries every activity that handles plain-text ACTION_SEND. It then
 * builds one explicit intent per matching activity, carrying that activity's label under the
 * "AppName" extra. Those intents are sorted by label through compareAppNames. The first one
 * becomes the chooser's main target and the rest are added as initial intents. A toast is shown
 * instead of the chooser when no activity matches.
 */
package com.pelravel.armutha.ui.userprofile.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Parcelable
import android.util.Log
import android.widget.Toast

import com.pelravel.armutha.R

class SuggestFriendsHelper {
  fun suggestToFriends(context: Context) {
    val appsList: MutableList<Intent> =
      ArrayList()
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.type = "text/plain"
    val packageManager = context.packageManager
    // Flags of 0 apply no extra filtering, and each ResolveInfo is one activity, so an app with
    // several share targets yields several intents.
    val resInfos = packageManager.queryIntentActivities(intent, 0)
    if (resInfos.isNotEmpty()) {
      for (info in resInfos) {
        val packageName = info.activityInfo.packageName
        Log.i("Package Name", packageName)
        // This is a substring test, so any package name that merely contains one of these strings
        // also qualifies.
        if (packageName.contains("com.twitter.android") || packageName.contains("com.facebook.katana") ||
          packageName.contains("com.whatsapp") || packageName.contains("com.google.android.apps.plus") ||
          packageName.contains("com.google.android.talk") ||
          packageName.contains("com.slack") || packageName.contains("com.google.android.gm") ||
          packageName.contains("com.facebook.orca") ||
          packageName.contains("com.yahoo.mobile") ||
          packageName.contains("com.skype.raider") || packageName.contains("com.android.mms") ||
          packageName.contains("com.linkedin.android") || packageName.contains("com.google.android.apps.messaging")
        ) {
          val newIntent = Intent()
          newIntent.component = ComponentName(packageName, info.activityInfo.name)
          // The label is carried as an extra only so that compareAppNames has something to sort
          // on.
          newIntent.putExtra("AppName", info.loadLabel(packageManager).toString())
          newIntent.action = Intent.ACTION_SEND
          newIntent.type = "text/plain"
          newIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text))
          if (packageName.contains("com.twitter.android")) {
            // putExtra replaces the value under an existing key, so this overwrites the generic
            // share text set above.
            newIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text_twitter))
          }
          if (packageName.contains("com.google.android.gm") ||
            packageName.contains("com.yahoo.mobile")
          ) {
            newIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_text_short))
          }
          newIntent.setPackage(packageName)
          appsList.add(newIntent)
        }
      }
      if (appsList.isNotEmpty()) {
        appsList.sortWith { intent10, intent11 -> compareAppNames(intent10, intent11) }
        // removeAt(0) takes the alphabetically first intent out of the list, so it is not
        // duplicated in the initial-intents array; for example, three matches give one main target
        // plus two initial intents.
        val chooserIntent = Intent.createChooser(
          appsList.removeAt(0), context.getString(R.string.select_app_to_share)
        )

        chooserIntent.putExtra(
          Intent.EXTRA_INITIAL_INTENTS,
          appsList.toTypedArray<Parcelable>()
        )
        context.startActivity(chooserIntent)
      } else {
        Toast.makeText(context, context.getString(R.string.no_app_to_share), Toast.LENGTH_LONG)
          .show()
      }
    }
  }

  /**
   * Orders two intents by their "AppName" extras using String.compareTo, which is case-sensitive,
   * so "Zebra" sorts before "apple".
   */
  private fun compareAppNames(x: Intent, y: Intent): Int {
    var result: Int? = null
    val otherName = y.getStringExtra("AppName")
    if (otherName != null) {
      result = x.getStringExtra("AppName")?.compareTo(otherName)
    }
    return result!!
  }
}
