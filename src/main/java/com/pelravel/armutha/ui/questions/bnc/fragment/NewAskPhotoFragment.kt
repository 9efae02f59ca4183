/*
 * Implements a question screen where the user attaches photos. Tapping an empty grid cell asks for
 * camera permission and opens the EasyImage chooser. The first picked file is uploaded as a
 * multipart "file" part under the job id, and on success the view model stores the returned URL
 * and the grid refreshes. Tapping a filled cell removes that photo from both the adapter and the
 * activity-scoped NewQuestionsViewModel, which holds the images and job id shared with the other
 * question screens. onCreateView must run before any picker result, because it sets uniqueJobId
 * and adapter.
 */
package com.pelravel.armutha.ui.questions.bnc.fragment

import com.pelravel.armutha.ui.questions.fragment.BaseQuestionFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.PermissionHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.ui.questions.adapter.QuestionAskPhotoItemAdapter
import com.pelravel.armutha.ui.questions.bnc.model.QuestionValidation
import com.pelravel.armutha.ui.questions.bnc.vm.NewQuestionsViewModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.setVisible
import com.pelravel.armutha.widgets.BasicSnackbar
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.ImageUploadRepository
import com.pelravel.data.service.models.ImageUploadResponse
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import timber.log.Timber

@AndroidEntryPoint(BaseQuestionFragment::class)
class NewAskPhotoFragment : Hilt_NewAskPhotoFragment(), QuestionAskPhotoItemAdapter.OnImageClickListener, QuestionValidation {

  companion object {

    /**
     * The same code is passed with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    private const val RC_PHOTO_PERMISSIONS_PERMISSION_ADD_PHOTO = 1

    fun newInstance() = NewAskPhotoFragment()
  }

  @Inject
  lateinit var dataSaver: DataSaver

  @Inject
  lateinit var easyImage: EasyImage

  private lateinit var adapter: QuestionAskPhotoItemAdapter

  /**
   * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var uniqueJobId: String

  @Inject 
  lateinit var imageUploadRepository: ImageUploadRepository

  @Inject
  lateinit var sentinelHelper: SentinelHelper

  private val viewModel: NewQuestionsViewModel by activityViewModels()

  override fun checkValidation(): Boolean {
    // checkAnswered returns a pair, and only its first value decides validity.
    return viewModel.checkAnswered().first
  }

  private fun openPhotoChooser() {
    // The chooser opens only when the helper returns true; otherwise a grant arriving in
    // onRequestPermissionsResult with this code calls this method again.
    if (PermissionHelper.requestCameraPermission(this, RC_PHOTO_PERMISSIONS_PERMISSION_ADD_PHOTO)) {
      easyImage.openChooser(this)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Cancelled or failed picks return here, so super is not called for them.
    if (resultCode != Activity.RESULT_OK) return
    easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(),
      object : DefaultCallback() {
        override fun onImagePickerError(error: Throwable, source: MediaSource) {
          Timber.d(error)
        }

        override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
          if (imageFiles.isNotEmpty()) {
            // Only the first picked file is uploaded, even when several are returned.
            val image = File(imageFiles.first().file.absolutePath)
            val requestFile = image.asRequestBody("image/*".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", image.name, requestFile)
            // The id is generated on the device and later passed to setImageId, so the view model
            // can pair the uploaded URL with it.
            val imageId = UUID.randomUUID().toString()
            imageUploadRepository.upload(uniqueJobId
              , imageId, TokenHelper.getToken(dataSaver), body)
              .compose(Transformers.applySchedulers())
              .subscribe({ response ->
                onImageUploaded(imageId, response)
              }, { error ->
                logError(error)
                // Passing null makes showSnackBar fall back to the default_error string.
                showSnackBar(null)
              })
            // Tracked as soon as the upload is started, whether or not it later succeeds.
            sentinelHelper.trackButtonTap(fragmentTag, getString(R.string.image_picked),
              buttonType = getString(R.string.cob_action))
          }
        }
      })
    super.onActivityResult(requestCode, resultCode, data)
  }

  private fun onImageUploaded(imageId: String, response: ImageUploadResponse) {
    // The response must carry an imageUrl; the !! throws if it is null.
    viewModel.setImageId(uniqueJobId, response.imageUrl!!, imageId)
    adapter.updateFiles()
  }

  private fun logError(error: Throwable) {
    Timber.d(error)
  }

  override fun onClick(fileName: String?) {
    if (!fileName.isNullOrEmpty()) {
      // Matching uses contains, so only the first entry whose string contains fileName is removed.
      for ((index, image) in adapter.getData().withIndex()) {
        if (image.contains(fileName)) {
          adapter.removeItem(index)
          viewModel.removeImage(fileName)
          break
        }
      }
      // For example, removing one of five photos leaves four; because item 0 is still a photo, an
      // empty "" slot is added back so the user can pick again.
      if (adapter.getData().size < 5) {
        if (!adapter.getItem(0).isNullOrEmpty()) {
          adapter.addItem("")
        }
      }
    } else {
      openPhotoChooser()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    // Reuses the fragment's existing view instead of inflating again; the local val below shadows
    // this property.
    if (view != null) return view
    val view = inflater.inflate(R.layout.fragment_new_ask_photo, container, false)


    // find elements
    val question = viewModel.getCurrentQuestions()
      .firstOrNull()
    // The first question's label also names the screen for the analytics call in onActivityResult.
    fragmentTag = question?.label
    val questionTitle = view.findViewById<AppCompatTextView>(R.id.questionTitle)
    val questionSubtitle = view.findViewById<AppCompatTextView>(R.id.questionSubtitle)
    val questionRecycler = view.findViewById<RecyclerView>(R.id.questionItemRecycler)

    // set question items
    if (!question?.label.isNullOrEmpty()) {
      questionTitle.setVisible(true)
      questionTitle.text = question?.label
    } else {
      questionTitle.setVisible(false)
    }

    if (!question?.description.isNullOrEmpty()) {
      questionSubtitle.setVisible(true)
      questionSubtitle.text = question?.description
    } else {
      questionSubtitle.setVisible(false)
    }

    // Reuses the view model's job id so all uploads share it; the random fallback is not written
    // back.
    uniqueJobId = viewModel.getUniqueJobId() ?: UUID.randomUUID().toString()
    adapter = QuestionAskPhotoItemAdapter(viewModel.getImages(), this)
    val layoutManager = GridLayoutManager(context, 2).apply {
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          // One item spans both columns of the 2-span grid; with two or more items, each takes one
          // column.
          return if (adapter.getData().size == 1) 2 else 1
        }
      }
    }
    questionRecycler.layoutManager = layoutManager
    questionRecycler.adapter = adapter

    return view
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                          grantResults: IntArray) {
    // Any denial shows the toast, and only the photo request code leads to an action.
    if (PermissionHelper.checkPermissionGranted(grantResults)) {
      when (requestCode) {
        RC_PHOTO_PERMISSIONS_PERMISSION_ADD_PHOTO -> openPhotoChooser()
      }
    } else {
      ToastHelper.showMessage(context, getString(R.string.permissison_needed), Toast.LENGTH_SHORT)
    }
  }

  override fun showSnackBar(text: String?) {
    // requireView throws once the view is gone, for example when an upload error arrives late; the
    // catch logs it instead of crashing.
    try {
      val snackBar = requireView().findViewById<BasicSnackbar>(R.id.customSnackbar)
      snackBar.showSnackbar(text ?: getString(R.string.default_error))
    } catch (ex: Exception) {
      Timber.e(ex)
    }
  }
}
