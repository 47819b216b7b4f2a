/*
 * Shows a bottom dialog that lets the user take a photo, pick an image or pick any file, uploads
 * the chosen file in the background and returns its name and URL to a caller-supplied callback.
 * onViewCreated builds the rows from the "source" argument. A tap stores requestType and then
 * checks permission, showing a rationale dialog or requesting the permission directly; the
 * permission callback re-dispatches on the same requestType. Camera output is read from
 * cameraFile, and picked URIs go through UriToFileViewModel into onFileLoaded. Both paths end in
 * uploadFile, whose WorkManager job state drives the callback and the dismissal.
 */
package app.filesource;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;

import com.zensavik.dia.common.bean.LoadDataResult;
import com.zensavik.dia.common.bean.LoadDataStatus;
import com.zensavik.dia.common.utils.SystemUtils;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.core.fileselector.UploadFileWorker;
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.PermissionUtils;
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YaoLorneRelCacheUtils;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.TakePicture;

import app.loading.LoadingManager;
import app.resource5.Ids;
import app.resource5.Layouts;
import app.resource5.Styles;

import app.ui.listener.AbstractConsumer;

import resource.uri.UriToFileViewModel;


import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SelectFileBottomDialog extends DialogFragment {
    /**
     * Receives Pair(fileName, fileUrl) when the upload succeeds and onIndexed(-1, message) when it
     * fails; when it is null the dialog still dismisses and the result is dropped.
     */
    private AbstractConsumer<Pair<String, String>> resultCallback;

    /**
     * Read from the "source" argument; it decides which rows appear and which rationale text is
     * chosen, and a null or unrecognised value gets no rationale at all.
     */
    private String source;
    //拍照，相机，点击来源
    private String requestType = "";
    /**
     * Filled by initTypeList and handed as-is to the adapter, so a list position maps directly to
     * an index here in onTypeClick.
     */
    private final List<SelectFileType> typeItems = new ArrayList<>();
    //文件路径
    private String filePath = "";
    private UriToFileViewModel uploadViewModel;
    /**
     * Set in launchCamera before the camera starts, because TakePicture reports only success or
     * failure and not where the photo went.
     */
    private File cameraFile;

    /**
     * All three launchers are registered in field initialisers so registration happens while the
     * fragment is being constructed, before it reaches STARTED, as the Activity Result API
     * requires.
     */
    private final ActivityResultLauncher<Uri> cameraLauncher =
            registerForActivityResult(new TakePicture(), this::onCameraResult);

    private final ActivityResultLauncher<String> documentLauncher =
            registerForActivityResult(new GetContent(), this::onDocumentResult);

    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new RequestMultiplePermissions(), this::onPermissionResult);

    /**
     * Only "source_resume" gets the third, storage-card row; every other source, including null,
     * gets just camera and album.
     */
    private void initTypeList(){
        if (getArguments() != null) {
            source = getArguments().getString("source");
        }
        if (TextUtils.equals(source, "source_resume")){
            typeItems.add(new SelectFileType("拍照", "request_camera"));
            typeItems.add(new SelectFileType("从手机相册选择", "request_album"));
            typeItems.add(new SelectFileType("从手机存储卡选择", "request_file"));
        }else{
            typeItems.add(new SelectFileType("拍照", "request_camera"));
            typeItems.add(new SelectFileType("从手机相册选择", "request_album"));
        }

    }

    /**
     * Result is true only when the camera app saved a photo into the URI from launchCamera; the
     * requestType check discards a camera result that arrives after a different row was chosen.
     */
    private void onCameraResult(Boolean Result) {
        if(Result && TextUtils.equals(requestType,"request_camera")){
            filePath = cameraFile.getAbsolutePath();
            YLogger.i(source + " " + requestType + " result:" + filePath);
            if (!TextUtils.isEmpty(filePath)) {
                uploadFile(filePath);
            }
        }
    }
    /**
     * Conversion of the URI to a local file is asynchronous: the ViewModel publishes the outcome
     * to the observer set in onViewCreated, which calls onFileLoaded.
     */
    private void onDocumentResult(Uri uri) {
        if (TextUtils.equals(requestType, "request_file") || TextUtils.equals(requestType, "request_album")) {
            // ✅ 处理结果
            YLogger.i(source + " " + requestType + " result:" + uri);
            uploadViewModel.uriToFile(uri);
        }
    }
    /**
     * On grant, each requestType is launched exactly as a tap with permission would be. On denial,
     * a source without rationale text just gets a toast. A known source opens the app settings
     * only when the system would no longer show a rationale, meaning the user chose not to be
     * asked again; otherwise nothing happens. For example, source "source_update_avatar" with
     * album permission permanently denied goes to settings.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        if (!TextUtils.isEmpty(requestType)) {
            if (PermissionUtils.INSTANCE.checkRequestMultiplePermissionsResult(result)) {
                if (TextUtils.equals(requestType, "request_file")) {
                    documentLauncher.launch("*/*");
                } else if (TextUtils.equals(requestType, "request_album")) {
                    documentLauncher.launch("image/*");
                } else if (TextUtils.equals(requestType, "request_camera")) {
                    launchCamera();
                }
            } else {
                String permissionRationale = "";
                if (TextUtils.equals(requestType,"request_album")) {
                    if (TextUtils.equals(source, "source_update_avatar")) {
                        permissionRationale = "上传头像需要允许访问您的相册";
                    } else if (TextUtils.equals(source, "source_update_feedback")) {
                        permissionRationale = "上传反馈照片需要允许访问您的相册";
                    } else if (TextUtils.equals(source, "source_update_article")) {
                        permissionRationale = "上传帖子图片需要允许访问您的相册";
                    }else if (TextUtils.equals(source, "source_resume")){
                        permissionRationale = "上传简历需要允许访问您的相册";
                    }else if (TextUtils.equals(source, "source_update_identity")) {
                        permissionRationale = "上传认证材料需要允许访问您的相册";
                    }else if (TextUtils.equals(source, "source_job_detail")) {
                        permissionRationale = "上传简历截图需要允许访问您的相册";
                    }

                    if (TextUtils.isEmpty(permissionRationale)) {
                        ToastUtils.showCenterToast(requireContext(),"请打开存储卡权限");
                    } else {
                        if (!PermissionUtils.INSTANCE.shouldShowRequestPermissionRationaleByStorage(requireActivity())) {
                            //永久拒绝去设置
                            SystemUtils.goToAppSetting(requireContext());
                        }
                    }
                } else if (TextUtils.equals(requestType,"request_file")) {
                    if (TextUtils.equals(source, "source_resume")) {
                        permissionRationale = "上传简历需要允许访问您的存储卡";
                    }

                    if (TextUtils.isEmpty(permissionRationale)) {
                        ToastUtils.showCenterToast(requireContext(),"请打开存储卡权限");
                    } else {
                        if (!PermissionUtils.INSTANCE.shouldShowRequestPermissionRationaleByStorage(requireActivity())) {
                            //永久拒绝去设置
                            SystemUtils.goToAppSetting(requireContext());
                        }
                    }
                } else if (TextUtils.equals(requestType,"request_camera")) {
                    if (TextUtils.equals(source, "source_update_avatar")) {
                        permissionRationale = "上传头像需要允许访问您的相机";
                    } else if (TextUtils.equals(source, "source_update_feedback")) {
                        permissionRationale = "上传反馈照片需要允许访问您的相机";
                    } else if (TextUtils.equals(source, "source_update_article")) {
                        permissionRationale = "上传帖子图片需要允许访问您的相机";
                    }else if (TextUtils.equals(source, "source_resume")){
                        permissionRationale = "上传简历需要允许访问您的相机";
                    }else if (TextUtils.equals(source, "source_update_identity")) {
                        permissionRationale = "上传认证材料需要允许访问您的相机";
                    }else if (TextUtils.equals(source, "source_job_detail")) {
                        permissionRationale = "上传简历截图需要允许访问您的相机";
                    }

                    if (TextUtils.isEmpty(permissionRationale)){
                        ToastUtils.showCenterToast(requireContext(),"请打开相机权限");
                    }else{
                        if (!PermissionUtils.INSTANCE.shouldShowRequestPermissionRationaleByCamera(requireActivity())) {
                            //永久拒绝去设置
                            SystemUtils.goToAppSetting(requireContext());
                        }
                    }
                }
            }
        }
    }

    /**
     * Only SUCCESS continues to upload; any other status is ignored. result.data is cast to File,
     * so the ViewModel must deliver a File on success.
     */
    private void onFileLoaded(LoadDataResult result){
        if (result.status == LoadDataStatus.SUCCESS) {
            filePath = ((File) result.data).getPath();
            uploadFile(filePath);
        }
    }

    /**
     * requestType must be stored before opening, because the permission, camera and document
     * callbacks all arrive later and branch on it.
     */
    private void onTypeClick(AdapterView<?> parent, View view, int position, long id){
        SelectFileType typeItem = typeItems.get(position);
        requestType = typeItem.requestKey;
        if(TextUtils.equals(typeItem.requestKey, "request_album")){
            openAlbum();
        }else if(TextUtils.equals(typeItem.requestKey, "request_camera")){
            openCamera();
        }else if(TextUtils.equals(typeItem.requestKey, "request_file")){
            openFilePicker();
        }
    }

    private void onCancelClick(View view){
        this.dismiss();
    }

    /**
     * The three request helpers are used as the confirm action of the rationale dialogs; album and
     * file both ask for the same storage permission set.
     */
    private void requestAlbumPermission(){
        permissionLauncher.launch(PermissionUtils.INSTANCE.getREAD_STORAGE_PERMISSION());
    }
    private void requestFilePermission(){
        permissionLauncher.launch(PermissionUtils.INSTANCE.getREAD_STORAGE_PERMISSION());
    }
    private void requestCameraPermission(){
        permissionLauncher.launch(PermissionUtils.INSTANCE.getCameraPermission());
    }

    /**
     * The LiveData can deliver null or non-terminal states such as ENQUEUED or RUNNING, which
     * change nothing. Only SUCCEEDED and FAILED hide the loading indicator, notify the callback
     * and dismiss. The URL and name come from the worker's output keys "fileUrl" and "fileName".
     */
    private void onUploadStateChanged(WorkInfo workinfo){
        if (workinfo != null) {
            if (workinfo.getState() == WorkInfo.State.SUCCEEDED) {
                LoadingManager.getInstance().dismiss();
                uploadedUrl = workinfo.getOutputData().getString("fileUrl");
                uploadedName = workinfo.getOutputData().getString("fileName");
                //部分应用 上传成功 处理
                if (resultCallback != null) {
                    YLogger.d("上传成功\nuploadSuccessFileName：" + uploadedName + "\nuploadSuccessFileUrl：" + uploadedUrl);
                    resultCallback.accept(Pair.create(uploadedName, uploadedUrl));
                }
                dismiss();
            } else if (workinfo.getState() == WorkInfo.State.FAILED) {
                LoadingManager.getInstance().dismiss();
                if (resultCallback != null) {
                    resultCallback.onIndexed(-1, "上传失败");
                }
                dismiss();
            }
        }
    }

    // 创建 Fragment 的静态方法，方便传递参数
    public static SelectFileBottomDialog newInstance(String source) {
        // The "source" key written here is the one initTypeList reads back.
        Bundle args = new Bundle();
        args.putString("source", source);
        SelectFileBottomDialog fragment = new SelectFileBottomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    // 打开相册
    private void openAlbum() {
        // With storage permission already held, GetContent opens right away filtered to images.
        // Otherwise a known source first shows a rationale dialog whose confirm button requests
        // the permission, and an unknown source requests it directly. The grant is then handled by
        // onPermissionResult.
        if (PermissionUtils.INSTANCE.hasReadStoragePermission(requireContext())) {
            documentLauncher.launch("image/*");
        } else {
            String permissionRationale = "";
            if (TextUtils.equals(source, "source_update_avatar")) {
                permissionRationale = "上传头像需要允许访问您的相册";
            } else if (TextUtils.equals(source, "source_update_feedback")) {
                permissionRationale = "上传反馈照片需要允许访问您的相册";
            } else if (TextUtils.equals(source, "source_update_article")) {
                permissionRationale = "上传帖子图片需要允许访问您的相册";
            }else if (TextUtils.equals(source, "source_resume")){
                permissionRationale = "上传简历需要允许访问您的相册";
            }else if (TextUtils.equals(source, "source_update_identity")) {
                permissionRationale = "上传认证材料需要允许访问您的相册";
            }else if (TextUtils.equals(source, "source_job_detail")) {
                permissionRationale = "上传简历截图需要允许访问您的相册";
            }

            if (TextUtils.isEmpty(permissionRationale)){
                permissionLauncher.launch(PermissionUtils.INSTANCE.getREAD_STORAGE_PERMISSION());
            }else{
                //显示权限说明对话框
                PermissionUtils.INSTANCE.showAlertDialog(requireContext(), permissionRationale, "去设置", "取消", () -> {
                    requestAlbumPermission();
                });
            }

        }
    }

    private void launchCamera() {
        // The helper returns a file together with a URI for it; the URI is handed to the camera
        // and the file is kept so onCameraResult can upload its path.
        kotlin.Pair<File, Uri> cameraPair = YaoLorneRelCacheUtils.INSTANCE.createPicFileAndUri(requireContext());
        cameraFile = cameraPair.getFirst();
        cameraLauncher.launch(cameraPair.getSecond());
    }

    // 打开文件
    private void openFilePicker() {
        if (PermissionUtils.INSTANCE.hasReadStoragePermission(requireContext())) {
            documentLauncher.launch("*/*");
        } else {
            String permissionRationale = "";
            if (TextUtils.equals(source, "source_resume")) {
                permissionRationale = "上传简历需要允许访问您的存储卡";
            }

            if (TextUtils.isEmpty(permissionRationale)){
                permissionLauncher.launch(PermissionUtils.INSTANCE.getREAD_STORAGE_PERMISSION());
            }else{

                //显示权限说明对话框
                PermissionUtils.INSTANCE.showAlertDialog(requireContext(), permissionRationale, "去设置", "取消", () -> {
                    requestFilePermission();
                });
            }
        }
    }

    // 打开相机
    private void openCamera() {
        // Same flow as openAlbum, using the camera permission; once it is granted, launchCamera
        // runs directly with no picker involved.
        if (PermissionUtils.INSTANCE.hasCameraPermission(requireContext())) {
            launchCamera();
        } else {
            // 显示权限说明
            String permissionRationale = "";
            if (TextUtils.equals(source, "source_update_avatar")) {
                permissionRationale = "上传头像需要允许访问您的相机";
            } else if (TextUtils.equals(source, "source_update_feedback")) {
                permissionRationale = "上传反馈照片需要允许访问您的相机";
            } else if (TextUtils.equals(source, "source_update_article")) {
                permissionRationale = "上传帖子图片需要允许访问您的相机";
            }else if (TextUtils.equals(source, "source_resume")){
                permissionRationale = "上传简历需要允许访问您的相机";
            }else if (TextUtils.equals(source, "source_update_identity")) {
                permissionRationale = "上传认证材料需要允许访问您的相机";
            }else if (TextUtils.equals(source, "source_job_detail")) {
                permissionRationale = "上传简历截图需要允许访问您的相机";
            }

            if (TextUtils.isEmpty(permissionRationale)){
                permissionLauncher.launch(PermissionUtils.INSTANCE.getCameraPermission());
            }else{
                //显示权限说明对话框
                PermissionUtils.INSTANCE.showAlertDialog(requireContext(), permissionRationale, "去设置", "取消", () -> {
                    requestCameraPermission();
                });
            }
        }
    }

    /**
     * Shows the global loading indicator, then enqueues a one-time UploadFileWorker with the path
     * under "file_path". It observes that request by its ID with this fragment as lifecycle owner,
     * so updates stop once the fragment is destroyed.
     */
    private void uploadFile(String filePath){
        LoadingManager.getInstance().show(requireContext());
        Data inputData = new Data.Builder()
                .putString("file_path", filePath) // 设置文件路径参数
                .build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(UploadFileWorker.class)
                .setInputData(inputData)
                .build();
        UUID workRequestId = workRequest.getId();
        WorkManager.getInstance(requireContext()).enqueue(workRequest);

        // 监听状态
        WorkManager.getInstance(requireContext())
                .getWorkInfoByIdLiveData(workRequestId)
                .observe(this, this::onUploadStateChanged);
    }

    /**
     * Overwritten on every successful upload and only then passed to the callback.
     */
    private String uploadedUrl = "";
    private String uploadedName = "";

    /**
     * Returns this so it can be chained after newInstance before the dialog is shown.
     */
    public SelectFileBottomDialog setResultCallback(AbstractConsumer<Pair<String, String>> uploadStringConsumer) {
        this.resultCallback = uploadStringConsumer;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // 在这里使用 inflater 来创建视图，inflater 自带 Context 和 LayoutParams
        // 注意：这里的 container 通常是 null，因为 DialogFragment 的根视图由 Dialog 管理
        // 我们只需要加载布局即可
        View view = inflater.inflate(Layouts.select_file_bottom_dialog, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YLogger.d("onDestroy: ");
    }

    @Override
    public void onStart() {
        // Window attributes are set here rather than at creation because the dialog's window
        // exists by onStart. Width is 90% of the screen, for example 1080 px becoming (int)(1080 ×
        // 0.9) = 972 px, anchored to the bottom with the bottom-dialog animation.
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().setCanceledOnTouchOutside(true);

                //设置窗口大小
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.windowAnimations = Styles.BottomDialog_AnimationStyle;
                // 宽度为屏幕宽度的 90%
                params.width = (int) (screenWidth * 0.9f);

                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView listView = view.findViewById(Ids.list_view);
        TextView tvCancel = view.findViewById(Ids.tv_cancel);

        //创建ViewModel
        uploadViewModel = new ViewModelProvider(this).get(UriToFileViewModel.class);
        uploadViewModel.getResult().observe(this, this::onFileLoaded);

        // initTypeList must run before the adapter is created because the adapter receives
        // typeItems.
        initTypeList();
        listView.setAdapter(new SelectFileTypeAdapter(getContext(), typeItems));
        listView.setOnItemClickListener((parent, selectView, position, id) -> this.onTypeClick(parent, selectView, position, id));

        tvCancel.setOnClickListener(this::onCancelClick);
    }
}
