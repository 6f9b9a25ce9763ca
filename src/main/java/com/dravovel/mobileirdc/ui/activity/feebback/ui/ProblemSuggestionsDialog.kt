/*
 * Shows a full-width dialog at the bottom of the screen where the user picks question types,
 * writes a description and attaches up to nine screenshots. Screenshots are kept in the view
 * model's photo list, which the image adapter and the gallery picker read and the picker's result
 * replaces. On submit, photos are uploaded one at a time. Each upload result is observed, its
 * address is stored, and the next upload starts. Once all photos are done, the description, the
 * addresses and the first selected type are sent. The reported error code then picks the result
 * dialog shown after this one closes.
 */
package com.dravovel.mobileirdc.ui.activity.feebback.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import callback.SelectCallback
import com.blankj.utilcode.util.ToastUtils
import com.qualaria.gallery.GalleryPicker
import com.qualaria.gallery.models.album.entity.Photo
import com.qualaria.gallery.ui.PreviewActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.SpaceItemDecoration
import com.dravovel.mobileirdc.databinding.DialogProblemSuggestionsBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.util.DensityUtil
import com.dravovel.mobileirdc.ui.activity.feebback.adapter.ProblemSuggestionsGalleryAdapter
import com.dravovel.mobileirdc.ui.activity.feebback.viewmodel.ProblemSuggestionsViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.QuestionTypesAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import engine.GalleryImageEngine

/**
 * The dialog registers itself as the gallery operation listener, the description's text watcher
 * and the question type listener, so all three callbacks land here.
 */
class ProblemSuggestionsDialog : BaseVmDialog<ProblemSuggestionsViewModel, DialogProblemSuggestionsBinding>(), ProblemSuggestionsGalleryAdapter.GalleryOperateListener, TextWatcher, QuestionTypesAdapter.OnTypeSelectedListener {

    companion object {
        fun newInstance(): ProblemSuggestionsDialog {
            return ProblemSuggestionsDialog()
        }
    }

    /**
     * Resolved on first access only, and throws if the application is not a BaseApp.
     */
    val appViewModel: AppViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(AppViewModel::class.java)
    }
    val settingsViewModel: SettingsViewModel by activityViewModels()
    private lateinit var questionImageAdapter: ProblemSuggestionsGalleryAdapter
    private lateinit var questionTypesAdapter: QuestionTypesAdapter
    private var lastText: CharSequence? = null
    /**
     * Used both as the picker's limit and as the count at which the add footer is hidden.
     */
    private val maxImageCount = 9 //最大图片选择次数，int类型，默认9

    override fun initView() {
        mDatabind.clickListener = ButtonClickListener()
        questionTypesAdapter = QuestionTypesAdapter(requireContext(), mViewModel.questionTypeList)
        mDatabind.questionTypeList.adapter = questionTypesAdapter

        (mDatabind.questionTypeList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        questionImageAdapter = ProblemSuggestionsGalleryAdapter(requireContext(), mViewModel.photos)
        mDatabind.picturesToBeSubmittedList.adapter = questionImageAdapter
        // The footer is the add tile, shown while fewer than nine photos are chosen.
        questionImageAdapter.setShowFooter(true)
        questionImageAdapter.setGalleryOperateListener(this)
        questionTypesAdapter.setOnTypeSelectedListener(this)
        mDatabind.feedBackDes.addTextChangedListener(this)
    }

    override fun initData() {
        mViewModel.getQuestionTypes()
    }

    private val uploadedImageUrls = ArrayList<String>()
    private var submitting = false

    private fun uploadNextOrSubmit() {
        // The number of addresses collected so far is the index of the next photo. With two
        // photos, sizes 0 and 1 upload photos 0 and 1, and size 2 returns null, so the feedback is
        // sent.
        val photo = mViewModel.photos.getOrNull(uploadedImageUrls.size)
        if (photo != null) mViewModel.uploadFeedbackImage(photo.path)
        else mViewModel.uploadFeedback(mDatabind.feedBackDes.text.toString().trim(), uploadedImageUrls,
            questionTypesAdapter.getSelectedQuestionTypeList().first().type)
    }

    /** 1 success, other failure; shown on the activity's fragment manager because this dialog is dismissed. */
    private fun showResult(type: Int) {
        dismiss()
        SubmittedResultNoticeDialog.newInstance(type).show(requireActivity().supportFragmentManager, "SubmittedResultNoticeDialog")
    }

    override fun createObserver() {
        // A null upload result ends the chain with the failure dialog. Otherwise its address is
        // appended before uploadNextOrSubmit runs, so the index advances.
        mViewModel.uploadResultEvent.observe(this) { if (it == null) showResult(0) else uploadedImageUrls.add(it.fileUrl).also { uploadNextOrSubmit() } }
        // Error code 0 maps to result type 1 (success) and any other code to 0.
        mViewModel.errorCodeEvent.observe(this) { showResult(if (it == 0) 1 else 0) }
        mViewModel.questionTypesReady.observe(this) {
            // Spacing of 9dp is converted to pixels for the current screen density.
            mDatabind.questionTypeList.addItemDecoration(SpaceItemDecoration(3, DensityUtil.dp2px(requireContext(), 9f).toInt()))
            questionTypesAdapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_problem_suggestions

    inner class ButtonClickListener {

        fun onClick(view: View) {
            when (view.id) {
                R.id.cancel -> dismiss()
                R.id.question_submit -> {
                    if (questionTypesAdapter.getSelectedQuestionTypeList().isEmpty()) {
                        ToastUtils.showShort("问题类型不能为空！！")
                        return
                    }
                    if (TextUtils.isEmpty(mDatabind.feedBackDes.text.toString().trim())) {
                        ToastUtils.showShort("问题描述不能为空！！")
                        return
                    }
                    // The screenshots go up one by one, then the description with their addresses.
                    if (submitting) return
                    // Set before the chain starts so repeated taps during the uploads do nothing.
                    submitting = true
                    // Clearing restarts indexing at the first photo.
                    uploadedImageUrls.clear()
                    uploadNextOrSubmit()
                }
            }
        }

    }

    /**
     * Width, height, gravity and background together make the dialog span the width, size to its
     * content and sit at the bottom.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getBackgroundColor(): Int {
        return R.color.transparent
    }

    override fun onPhotoClick(item: Photo, position: Int) {
        PreviewActivity.start(
                requireActivity(),
                -1, position
        )
    }

    override fun onAddClick() {
        // Passing the current photos lets the picker open with them already selected.
        GalleryPicker.createAlbum(this, false, false, GalleryImageEngine.getInstance())
                .setFileProviderAuthority("fileprovider")
                .setSelectionLimits(false, 3, maxImageCount)
                .setMaxCount(maxImageCount)
                .setCameraEnabled(false)
                .setOriginalEnabled(false)
                .setSelectedPhotos(mViewModel.photos)
                .start(object : SelectCallback {
                    override fun onCancel() {
                    }

                    override fun onResult(photos: java.util.ArrayList<Photo>, original: Boolean) {
                        // The list is replaced, not appended to, so the adapter shows exactly the
                        // picker's result.
                        mViewModel.photos.clear()
                        mViewModel.photos.addAll(photos)
                        val size = mViewModel.photos.size
                        // At the maximum the add footer is removed, and below it the whole list is
                        // redrawn.
                        if (size == maxImageCount) {
                            questionImageAdapter.setShowFooter(false)
                        } else {
                            questionImageAdapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    override fun onRemoveClick(item: Photo, position: Int) {
        // Removing a photo always leaves room for another, so the footer comes back.
        mViewModel.photos.remove(item)
        questionImageAdapter.setShowFooter(true)
        questionImageAdapter.notifyItemRemoved(position)
    }

    override fun afterTextChanged(s: Editable?) {
        // lastText is the sequence captured in beforeTextChanged, and its length fills the counter
        // shown out of 200.
        mDatabind.feedBackDesWordCount.text = "${lastText?.length}/200"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        lastText = s
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every edit. Submit is enabled only when at least one question type is selected
        // and the trimmed description is not empty.
        mDatabind.questionSubmit.isEnabled = !questionTypesAdapter.getSelectedQuestionTypeList().isEmpty() && (s?.trim()?.length ?: 0) > 0
    }

    override fun onQuestionTypesSelected(multipleSelectedList: List<Int>) {
        // Applies the same rule as onTextChanged, so the button updates whichever of type or
        // description is filled in last.
        mDatabind.questionSubmit.isEnabled = !questionTypesAdapter.getSelectedQuestionTypeList().isEmpty() && mDatabind.feedBackDes.text?.trim()?.length!! > 0
    }


}
