/*
 * Hosts PaymentAddNewCardFragment in a screen for adding a credit card, with a toolbar, a save
 * button and a progress overlay. The fragment reports back through the CreditCardsCallback and
 * AddNewCreditCardErrorListener methods, and both clear the loading state that the save button
 * set. While loading is true, further save clicks are ignored. Back navigation pops the fragment
 * back stack first and finishes the activity only when the stack is empty.
 */
package com.pelravel.armutha.ui.userprofile

import com.pelravel.armutha.BaseActivity
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityAddNewUserDataBinding
import com.pelravel.armutha.fragments.BasicFragment
import com.pelravel.armutha.fragments.PaymentAddNewCardFragment
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.KeyBoardHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.userprofile.helper.AddNewCreditCardErrorListener
import com.pelravel.armutha.widgets.AnimationButton
import com.pelravel.armutha.widgets.BasicSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(BaseActivity::class)
class AddNewCreditCardActivity : Hilt_AddNewCreditCardActivity(), BasicFragment.CreditCardsCallback,
    AddNewCreditCardErrorListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddNewUserDataBinding.inflate(layoutInflater)
    }

    override fun getLayout(): View = binding.root

    /**
     * True from a save click until the fragment's success or error callback, and changed only
     * inside setLoading's UI-thread block.
     */
    private var loading: Boolean = false

    /**
     * Loading is cleared whether or not the add succeeded.
     */
    override fun newCreditCardAdded(successful: Boolean) {
        setLoading(false)
    }

    override fun onAddNewCreditCardError(message: String) {
        setLoading(false)
        binding.newDataSnackbar.showSnackbar(getString(R.string.problem_on_adding_creditCard))
    }

    override fun onBackPressed() {

        if (this.supportFragmentManager.backStackEntryCount > 0)
            this.supportFragmentManager.popBackStack()
        else {
            finish()
            IntentHelper.setBackwardsTranslateAnimation(this)
        }
        KeyBoardHelper.hideKeyboard(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbarLayout: Toolbar = findViewById(R.id.toolbar)
        ToolbarHelper.initToolbar(this, toolbarLayout, R.drawable.vc_back, true, getString(R.string.my_account))

        val continueButton = findViewById<AnimationButton>(R.id.continueButton)

        // After recreation, this reuses the fragment the FragmentManager restored into the
        // container, and on first launch it creates a new one. Arguments are set only on a
        // fragment that is not yet added.
        val creditCardFragment: PaymentAddNewCardFragment =
            supportFragmentManager.findFragmentById(R.id.container) as? PaymentAddNewCardFragment
                ?: PaymentAddNewCardFragment.newInstance()
        val arguments = Bundle().apply {
            putString("FULL_NAME", intent.getStringExtra("FULL_NAME"))
        }
        if (!creditCardFragment.isAdded)
            creditCardFragment.arguments = arguments

        continueButton.text = this.getString(R.string.save_upper_case)
        continueButton.setOnClickListener {
            if (loading)
                return@setOnClickListener

            // Saving starts only once the fragment reports its answers ready; otherwise the click
            // does nothing and loading stays false.
            if (creditCardFragment.isAnswersReady()) {
                creditCardFragment.addNewCreditCard()
                setLoading(true)
            }
        }

        setSupportActionBar(toolbarLayout)

        val container = findViewById<FrameLayout>(R.id.container)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val tv = TypedValue()
        // When actionBarSize resolves, its height in pixels is reserved as bottom padding; for
        // example 56dp at density 3 gives 168px. The layout params are replaced only in this case.
        if (theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
            val actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            container.setPadding(0, 0, 0, actionBarHeight)
            container.layoutParams = lp
        }

        // Adds the fragment only on first creation; after recreation the restored fragment is
        // already in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, creditCardFragment)
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_questions, menu)
        return true

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                // app icon in action bar clicked; go home
                onBackPressed()
            R.id.action_exit -> {
                finish()
                IntentHelper.setBackwardsTranslateAnimation(this)
                KeyBoardHelper.hideKeyboard(this)
            }
        }
        return true
    }

    private fun setLoading(loading : Boolean){
        // runOnUiThread lets callers on any thread use this, and the flag and the overlay change
        // together inside the posted block.
        this.runOnUiThread {
            val loadingView = findViewById<View>(R.id.progressBarLayout)
            this.loading = loading
            when(loading){
                true -> loadingView.visibility = View.VISIBLE
                false -> loadingView.visibility = View.GONE
            }
        }
    }

}
