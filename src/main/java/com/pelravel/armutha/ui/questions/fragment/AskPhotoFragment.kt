/*
 * Lets the user attach photos to the first of the current questions: it shows that question's
 * label and description and lays out the shared image list in a two-column grid. Tapping an empty
 * slot asks for camera permission and then opens the picker. The first picked file is uploaded as
 * multipart under the job id, and on success its URL is recorded in the activity-scoped view
 * model. Tapping a filled slot removes it from both the adapter and the view model.
 */
package com.pelravel.armutha.ui.questions.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentAskPhotoBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.PermissionHelper
import com.pelravel.armutha.helper.ToastHelper
import com.pelravel.armutha.helper.TokenHelper
import com.pelravel.armutha.ui.questions.adapter.QuestionAskPhotoItemAdapter
import com.pelravel.armutha.ui.questions.vm.QuestionsViewModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.setVisible
import com.pelravel.core.transformers.Transformers
import com.pelravel.data.repository.ImageUploadRepository
import com.pelravel.sentinelclient.SentinelHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import timber.log.Timber

@AndroidEntryPoint(BaseQuestionFragment::class)
class AskPhotoFragment : Hilt_AskPhotoFragment(), QuestionAskPhotoItemAdapter.OnImageClickListener {

    private val binding by viewBinding { FragmentAskPhotoBinding.bind(it) }

    /**
     * Activity-scoped, so the image list and job id are shared with the other question fragments
     * of the same activity, not owned by this fragment.
     */
    private val viewModel by activityViewModels<QuestionsViewModel>()

    @Inject
    lateinit var easyImage: EasyImage

    @Inject
    lateinit var imageUploadRepository: ImageUploadRepository

    @Inject
    lateinit var dataSaver: DataSaver

    @Inject
    lateinit var sentinelHelper: SentinelHelper

    /**
     * Set in onViewCreated and read later by upload callbacks, so it must be assigned before any
     * picker result arrives.
     */
    private lateinit var uniqueJobId: String

    private lateinit var adapter: QuestionAskPhotoItemAdapter

    companion object {
        /**
         * Passed to the permission helper and matched in onRequestPermissionsResult to reopen the
         * picker.
         */
        private const val REQUEST_CAMERA_PERMISSION_CODE = 1

        fun newInstance(): AskPhotoFragment {
            return AskPhotoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the existing view instead of inflating a new one
        return view ?: inflater.inflate(R.layout.fragment_ask_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first current question is used; with no questions the model is null and both
        // title and subtitle are hidden.
        val model = viewModel.currentQuestions.firstOrNull()

        // Also passed as the screen label when tracking the image-picked tap.
        fragmentTag = model?.label

        if (model?.label.isNullOrEmpty()) {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(false)
        } else {
            binding.questionTitleAndSubtitle.questionTitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionTitle.text = model?.label
        }

        if (model?.description.isNullOrEmpty()) {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(false)
        } else {
            binding.questionTitleAndSubtitle.questionSubtitle.setVisible(true)
            binding.questionTitleAndSubtitle.questionSubtitle.text = model?.description
        }

        // Falls back to a fresh random id when the view model has none; this id keys every upload
        // and setImageId call from this fragment.
        uniqueJobId = viewModel.uniqueJobId ?: UUID.randomUUID().toString()

        // The adapter is built from the view model's image list, so removals below are applied to
        // both.
        adapter = QuestionAskPhotoItemAdapter(viewModel.images, this)
        var manager = GridLayoutManager(context, 2).apply {
            // With two columns, a lone item spans both (2), so a single empty slot fills the row;
            // with two or more items each takes one column.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.getData().size == 1) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
        binding.questionItemRecycler.layoutManager = manager
        binding.questionItemRecycler.adapter = adapter
    }

    private fun openImageChooser() {
        // The picker opens here only when the helper returns true; otherwise the grant arrives in
        // onRequestPermissionsResult, which calls this method again.
        if (PermissionHelper.requestCameraPermission(this, REQUEST_CAMERA_PERMISSION_CODE)) {
            easyImage.openChooser(this)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        // Any result other than OK returns early, so super.onActivityResult is not called for it.
        when (resultCode) {
            Activity.RESULT_OK -> {
                easyImage.handleActivityResult(
                    requestCode,
                    resultCode,
                    data,
                    requireActivity(),
                    object : DefaultCallback() {
                        override fun onMediaFilesPicked(
                            imageFiles: Array<out MediaFile>,
                            source: MediaSource
                        ) {

                            // Only the first picked file is uploaded; any others in the array are
                            // ignored.
                            if (imageFiles.isNotEmpty()) {

                                val file = File(imageFiles.first().file.absolutePath)

                                val mFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                                val body = MultipartBody.Part.createFormData(
                                    "file",
                                    file.name,
                                    mFile
                                )

                                // A new id per upload, passed to both the repository and
                                // setImageId so the returned URL is linked to this image.
                                val generatedImageId = UUID.randomUUID().toString()

                                imageUploadRepository.upload(
                                    uniqueJobId,
                                    generatedImageId,
                                    TokenHelper.getToken(dataSaver),
                                    body
                                )
                                    .compose(Transformers.applySchedulers())
                                    .subscribe({
                                        // The URL is recorded only after the upload succeeds;
                                        // an upload failure is logged and told to the user, and
                                        // leaves the adapter unchanged.
                                        viewModel.setImageId(
                                            uniqueJobId,
                                            it.imageUrl!!,
                                            generatedImageId
                                        )
                                        adapter.updateFiles()
                                    }, {
                                        Timber.d(it)
                                        ToastHelper.showMessage(context, getString(R.string.default_error), 0)
                                    })

                                // Tracked as soon as the upload is started, whatever its outcome.
                                sentinelHelper.trackButtonTap(
                                    fragmentTag,
                                    getString(R.string.image_picked),
                                    buttonType = getString(R.string.cob_action)
                                )
                            }
                        }

                        // Picker errors are only logged; the user sees no message.
                        override fun onImagePickerError(error: Throwable, source: MediaSource) {
                            Timber.d(error)
                        }
                    })
            }
            else -> return
        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A denial shows the toast for any request code, while a grant acts only on the camera
        // code.
        if (PermissionHelper.checkPermissionGranted(grantResults)) {
            when (requestCode) {
                REQUEST_CAMERA_PERMISSION_CODE -> {
                    openImageChooser()
                }
            }
        } else {
            ToastHelper.showMessage(context, getString(R.string.permissison_needed), 0)
        }
    }

    /**
     * A non-empty value means a filled slot was tapped and is removed; a null or empty value means
     * the add slot was tapped and opens the picker.
     */
    override fun onClick(image: String?) {
        if (!TextUtils.isEmpty(image)) {
            for ((index, s) in adapter.getData().withIndex()) {
                // Matching uses contains, so the first item whose string includes the tapped value
                // is removed, and break stops after one removal.
                if (s.contains(image!!)) {
                    adapter.removeItem(index)
                    viewModel.removeImage(image)
                    break
                }
            }
            // Keep an empty slot for adding more photos while below the limit of 5
            if (adapter.getData().size < 5) {
                // An empty slot is added only when item 0 is not already empty, so a second add
                // slot is not created; for example, removing one of five photos leaves four, and a
                // blank slot is added back.
                if (!TextUtils.isEmpty(adapter.getItem(0))) {
                    adapter.addItem("")
                }
            }
        } else {
            openImageChooser()
        }
    }
}
