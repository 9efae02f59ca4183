/*
 * Binds the quote screen layout: a RelativeLayout root with quote status, price and chat views, a
 * select-quote row, and a card shown when a message cannot be sent. Three included layouts (a
 * cleaning item list, a pro header and a send-message bar) each keep their own binding class.
 * Callers inflate the layout or bind an existing tree. bind checks all twelve children in a fixed
 * order and wraps each include through its own bind method. It either builds the binding or throws
 * for the first id it cannot find.
 */
package com.pelravel.armutha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelravel.armutha.R;

public final class ActivityQuoteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cantSendMessageCv;

  @NonNull
  public final AppCompatTextView cantSendMessageTv;

  /**
   * A nested binding for the included cleaning list; its inner views come from
   * CleaningItemListInfoBinding, not from this class.
   */
  @NonNull
  public final CleaningItemListInfoBinding cleaningListView;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final ProHeaderLayoutBinding proHeaderLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView quoteChatRecyclerView;

  @NonNull
  public final AppCompatTextView quoteStatus;

  @NonNull
  public final AppCompatTextView selectQuote;

  @NonNull
  public final LinearLayout selectQuoteLl;

  /**
   * Holds the included send-message bar as its own binding, resolved during bind like the other
   * includes.
   */
  @NonNull
  public final SendMessageBottomBarBinding sendMessageBottomBarSendHidden;

  @NonNull
  public final AppCompatImageView thumbupIv;

  public ActivityQuoteBinding(@NonNull RelativeLayout rootView, @NonNull CardView cantSendMessageCv, @NonNull AppCompatTextView cantSendMessageTv, @NonNull CleaningItemListInfoBinding cleaningListView, @NonNull AppCompatTextView priceTv, @NonNull ProHeaderLayoutBinding proHeaderLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView quoteChatRecyclerView, @NonNull AppCompatTextView quoteStatus, @NonNull AppCompatTextView selectQuote, @NonNull LinearLayout selectQuoteLl, @NonNull SendMessageBottomBarBinding sendMessageBottomBarSendHidden, @NonNull AppCompatImageView thumbupIv) {
    this.rootView = rootView;
    this.cantSendMessageCv = cantSendMessageCv;
    this.cantSendMessageTv = cantSendMessageTv;
    this.cleaningListView = cleaningListView;
    this.priceTv = priceTv;
    this.proHeaderLayout = proHeaderLayout;
    this.progressBar = progressBar;
    this.quoteChatRecyclerView = quoteChatRecyclerView;
    this.quoteStatus = quoteStatus;
    this.selectQuote = selectQuote;
    this.selectQuoteLl = selectQuoteLl;
    this.sendMessageBottomBarSendHidden = sendMessageBottomBarSendHidden;
    this.thumbupIv = thumbupIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held back during inflation so bind always receives this layout's root; the parent
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_quote, parent, false);
    // Passing true with a null parent fails on addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a null result breaks out with id naming the failed view. If
    // selectQuote is absent, id is R.id.selectQuote, and selectQuoteLl, the send bar and thumbupIv
    // are never looked up.
    missingId: {
      id = R.id.cantSendMessageCv;
      CardView cantSendMessageCv = rootView.findViewById(id);
      if (cantSendMessageCv == null) {
        break missingId;
      }

      id = R.id.cantSendMessageTv;
      AppCompatTextView cantSendMessageTv = rootView.findViewById(id);
      if (cantSendMessageTv == null) {
        break missingId;
      }

      id = R.id.cleaningListView;
      // Includes are looked up as plain View; a null means the include itself is absent from the
      // tree.
      View cleaningListView = rootView.findViewById(id);
      if (cleaningListView == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the cleaning list fails here with
      // that binding's own message, before priceTv is checked.
      CleaningItemListInfoBinding binding_cleaningListView = CleaningItemListInfoBinding.bind(cleaningListView);

      id = R.id.priceTv;
      AppCompatTextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.proHeaderLayout;
      View proHeaderLayout = rootView.findViewById(id);
      if (proHeaderLayout == null) {
        break missingId;
      }
      // ProHeaderLayoutBinding.bind resolves the header's children and may throw for them
      // independently of this method's error path.
      ProHeaderLayoutBinding binding_proHeaderLayout = ProHeaderLayoutBinding.bind(proHeaderLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quoteChatRecyclerView;
      RecyclerView quoteChatRecyclerView = rootView.findViewById(id);
      if (quoteChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.quoteStatus;
      AppCompatTextView quoteStatus = rootView.findViewById(id);
      if (quoteStatus == null) {
        break missingId;
      }

      id = R.id.selectQuote;
      AppCompatTextView selectQuote = rootView.findViewById(id);
      if (selectQuote == null) {
        break missingId;
      }

      id = R.id.selectQuoteLl;
      LinearLayout selectQuoteLl = rootView.findViewById(id);
      if (selectQuoteLl == null) {
        break missingId;
      }

      id = R.id.sendMessageBottomBarSendHidden;
      View sendMessageBottomBarSendHidden = rootView.findViewById(id);
      if (sendMessageBottomBarSendHidden == null) {
        break missingId;
      }
      // Wraps the send-message bar, which is the last include resolved; only thumbupIv is checked
      // after it.
      SendMessageBottomBarBinding binding_sendMessageBottomBarSendHidden = SendMessageBottomBarBinding.bind(sendMessageBottomBarSendHidden);

      id = R.id.thumbupIv;
      AppCompatImageView thumbupIv = rootView.findViewById(id);
      if (thumbupIv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups and three nested binds succeed; the root must be a
      // RelativeLayout for the cast.
      return new ActivityQuoteBinding((RelativeLayout) rootView, cantSendMessageCv, cantSendMessageTv, binding_cleaningListView, priceTv, binding_proHeaderLayout, progressBar, quoteChatRecyclerView, quoteStatus, selectQuote, selectQuoteLl, binding_sendMessageBottomBarSendHidden, thumbupIv);
    }
    // Only breaks arrive here, so id always names the view whose lookup returned null;
    // getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
