/*
 * Shows a web page in one WebView and lets that page reach native features. The page's address
 * comes from the launching intent. initLayout configures the WebView, creates the loading dialog
 * and then loads the page. MyWebViewClient shows the dialog when a page starts loading and hides
 * it when the page finishes. Images reach the page by two routes, and both end in
 * onActivityResult. The first is the WebView file chooser, which parks its callback in mUMA or mUM
 * until the FCR result arrives. The second is the bridge call getPhotoPicture, which goes through
 * gallery or camera, then requestPicture and uploadHeaderImage, and the result is pushed back into
 * the page as javascript:getImgSrc(...). The back key is routed to the page's own isModal,
 * closeModal and backpage functions.
 */
package com.cyranex.cct.raltalix.com.cctsld.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils
import com.raltalix.energyfly.core.eros.Exception.ResponseError
import com.raltalix.energyfly.core.eros.Utils.JsonUtils
import com.raltalix.energyfly.core.eros.base.BaseObserver
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils
import com.cyranex.cct.raltalix.com.cctsld.FileImageModel
import com.cyranex.cct.raltalix.com.cctsld.LoginActivity
import com.cyranex.cct.raltalix.com.cctsld.PhotoPictureDialog
import com.cyranex.cct.raltalix.com.cctsld.R
import com.cyranex.cct.raltalix.com.cctsld.RxPermissionsTool
import com.cyranex.cct.raltalix.com.cctsld.Utils.PictureUtils
import com.cyranex.cct.raltalix.com.cctsld.base.BaseActivity
import com.cyranex.cct.raltalix.com.cctsld.base.app.App
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager
import com.cyranex.cct.raltalix.com.cctsld.base.utils.DeviceUtils
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ToastUtil
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_apply_join.*

import org.json.JSONObject

@SuppressLint("Registered")
/**
 * 申请加入
 */
class AplyJoinActivity : BaseActivity(), EcLoadingDialog.AppsLoadingDialogListener {
    /**
     * Called both by the dialog listener and by onPageFinished. It uses !!, so it needs
     * loadingDialog to exist already. initLayout creates the dialog before loadUrl, so the first
     * page finish finds it set.
     */
    override fun onCancelLoadingDialog() {
        loadingDialog!!.dismiss()
    }

    /**
     * Stays null until initLayout. onPageStarted checks for null, but onCancelLoadingDialog does
     * not.
     */
    private var loadingDialog: EcLoadingDialog? = null
    /**
     * Start address taken from the intent extra "url". getAppUserInfo also uses it as the
     * reference host.
     */
    private var url = ""

    /**
     * Pending single-result callback from the openFileChooser overloads. It is answered once in
     * onActivityResult and then cleared.
     */
    private var mUM: ValueCallback<Uri>? = null
    /**
     * Pending multi-result callback from onShowFileChooser. It is answered and set back to null
     * for every FCR result, so the next chooser request starts from a clean state.
     */
    private var mUMA: ValueCallback<Array<Uri>>? = null
    /**
     * Holds "file:" plus the path of the camera temp file. onActivityResult parses it into a Uri
     * when the chooser reports success but carries no data, which is the case when the camera was
     * used.
     */
    private var mCM: String? = null
    private inner class MyWebViewClient(private val context: Context) : WebViewClient() {

        /**
         * For mailto:, geo: and tel: links it starts another app and returns true, so the WebView
         * stays on the current page. A tel: link such as tel:123 opens the dialer through
         * ACTION_DIAL. The other two schemes use ACTION_VIEW. Any other link, and a null url,
         * returns false, and the WebView loads it itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            return if (url != null && (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))) {
                val intent = Intent(if (url.startsWith("tel:")) Intent.ACTION_DIAL else Intent.ACTION_VIEW, Uri.parse(url))
                receiving_point_web_content!!.context.startActivity(intent)
                true
            } else {
                false
            }
        }

        /**
         * The dialog is shown only if it exists and is not already visible. Redirects that fire
         * several page starts therefore do not stack dialogs.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (loadingDialog != null) {
                if (!loadingDialog!!.isShowing) {
                    loadingDialog!!.show(resources.getString(R.string.str_loading))
                }
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            onCancelLoadingDialog()
        }

        /**
         * Cancelling the handler stops the load of any page with a certificate error. No path here
         * lets such a page proceed.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }
    }

    /**
     * Must run before loadUrl in initLayout. The settings, clients and JavaScript bridges set here
     * apply only to loads made after they are set.
     */
    private fun initView() {
        /**
         * 开放dom
         */
        receiving_point_web_content!!.settings.domStorageEnabled = true
        // WebView geolocation is turned off. Coordinates reach the page through the bridge methods
        // getAppLocation, getAppUserLocation and webAskLocation.
        receiving_point_web_content!!.settings.setGeolocationEnabled(false)
        /**
         * 支持脚本JavaScript
         */
        receiving_point_web_content!!.settings.javaScriptEnabled = true
        receiving_point_web_content!!.settings.domStorageEnabled = true
        receiving_point_web_content!!.settings.setAppCacheEnabled(true)
        receiving_point_web_content!!.settings.allowFileAccess = true
        receiving_point_web_content!!.settings.databaseEnabled = true
        // Private app directory named "database". It serves as the WebView's geolocation database
        // path.
        val appCacheDir = applicationContext.getDir("database", Context.MODE_PRIVATE).path
        receiving_point_web_content!!.settings.setGeolocationDatabasePath(appCacheDir)
        // A text zoom of 100 keeps page text at its design size whatever the system font scale is.
        receiving_point_web_content!!.settings.textZoom = 100
        receiving_point_web_content!!.isSaveEnabled = true
        receiving_point_web_content!!.keepScreenOn = true;
        // Layer type depends on API level: hardware from 19 up, software below 19. From 21 up,
        // mixed http/https content is also allowed in compatibility mode.
        if (Build.VERSION.SDK_INT >= 21) {
            receiving_point_web_content!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            receiving_point_web_content!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (Build.VERSION.SDK_INT >= 19) {
            receiving_point_web_content!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (Build.VERSION.SDK_INT < 19) {
            receiving_point_web_content!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Android Lollipop 以后WebView默认不允许加载http与https混合内容, 需要设置webview以兼容模式加载混合网络协议内容
            receiving_point_web_content!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Exposes two bridge objects to page scripts under these global names. TccAndroidJs offers
        // only getAppUserInfo.
        receiving_point_web_content!!.addJavascriptInterface(CCTSLDAndroidJs(), "CCTSLDAndroidJs")
        receiving_point_web_content!!.addJavascriptInterface(TCCAndroidJs(), "TccAndroidJs")
        receiving_point_web_content!!.webViewClient = MyWebViewClient(this)
        receiving_point_web_content!!.webChromeClient = object : WebChromeClient() {
            // Grants the location request for the origin. Passing false for retain means the grant
            // is not remembered for later requests.
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            // The three openFileChooser overloads are not part of the public WebChromeClient API;
            // older WebView versions look them up by signature. All three store the callback in
            // mUM and open a generic chooser for any file type. They ignore acceptType and
            // capture, and their result is resolved in the legacy branch of onActivityResult.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                this@AplyJoinActivity.mUM = uploadMsg
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                this@AplyJoinActivity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FCR)
            }

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                this@AplyJoinActivity.mUM = uploadMsg
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                this@AplyJoinActivity.startActivityForResult(Intent.createChooser(i, "File Browser"), FCR)
            }

            @Suppress("VIRTUAL_MEMBER_HIDDEN")
            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                this@AplyJoinActivity.mUM = uploadMsg
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                this@AplyJoinActivity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FCR)
            }

            // Any earlier pending callback is answered with null before the new one is stored. The
            // chooser offers any-type content through GET_CONTENT, plus a camera option when a
            // camera app resolves and a temp file could be created. If file creation throws, the
            // camera option is dropped and only GET_CONTENT remains. Returning true tells the
            // WebView that mUMA will be answered later, in onActivityResult under FCR.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                if (mUMA != null) {
                    mUMA!!.onReceiveValue(null)
                }
                mUMA = filePathCallback

                var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePictureIntent!!.resolveActivity(this@AplyJoinActivity.packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                        takePictureIntent.putExtra("PhotoPath", mCM)
                    } catch (ex: IOException) {
                        Log.e(TAG, "Image file creation failed", ex)
                    }

                    if (photoFile != null) {
                        // The "file:" prefix makes Uri.parse in onActivityResult produce a file
                        // Uri for this same file.
                        mCM = "file:" + photoFile.absolutePath
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile) as Parcelable)
                    } else {
                        takePictureIntent = null
                    }
                }

                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                // The array is empty when there is no camera option, so the chooser then lists
                // only content pickers.
                val intentArray: Array<Parcelable> = if (takePictureIntent != null)
                    arrayOf<Parcelable>(takePictureIntent)
                else {
                    arrayOf<Parcelable>()
                }
                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, i as Parcelable)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "凭证照片选择")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                this@AplyJoinActivity.startActivityForResult(chooserIntent, FCR)
                return true
            }
        }
    }

    /**
     * The name is "img_" plus a yyyyMMdd_HHmmss timestamp plus "_". createTempFile then appends
     * random digits and ".jpg", so two calls in the same second still get different files. It
     * throws IOException when the public Pictures directory cannot be written; onShowFileChooser
     * catches that.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "img_" + timeStamp + "_"
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
/* directory */
        )
    }

    /**
     * Order matters here. The layout must exist before initView touches the WebView, and the
     * loading dialog must exist before loadUrl so that onPageStarted can show it. The launching
     * intent must carry a "url" string extra, because it is assigned to a non-null property.
     */
    override fun initLayout() {
        setContentView(R.layout.activity_apply_join)
        initView()
        RxPermissionsTool.with(this)
            .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermission(Manifest.permission.CAMERA)
            .addPermission(Manifest.permission.CALL_PHONE)
            .addPermission(Manifest.permission.READ_PHONE_STATE)
            .addPermission(Manifest.permission.ACCESS_NETWORK_STATE)
            .addPermission(Manifest.permission.ACCESS_NOTIFICATION_POLICY)
            .initPermission()
        loadingDialog = EcLoadingDialog(this, R.style.LoadingDialog, this)
        /**
         * 加载URL
         */
        url = intent.getStringExtra("url")
        receiving_point_web_content!!.loadUrl(url)
    }

    /**
     * These BaseActivity hooks are left empty; all setup happens in initLayout.
     */
    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun initBackToolbar(back: ImageButton) {
    }

    override fun initToolBar(title: TextView) {
    }

    override fun setListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * On a back key press it asks the page isModal() and returns false, so the activity does not
     * close by itself. The answer arrives as text. "1" leads to closeModal(). "null" counts as 0,
     * and 0 or any other number leads to backpage(). Other keys go to the superclass. A null event
     * finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                receiving_point_web_content!!.evaluateJavascript("isModal()", object : ValueCallback<String> {
                    override fun onReceiveValue(codeNumber: String?) {
                        val resultInt = if (codeNumber == "null") 0 else Integer.parseInt(codeNumber)
                        if (resultInt == 1) {
                            // Posting runs the navigation after the evaluateJavascript callback
                            // has returned.
                            receiving_point_web_content!!.post {
                                receiving_point_web_content!!.loadUrl("javascript:closeModal()")
                            }
                        } else {
                            receiving_point_web_content!!.post {
                                receiving_point_web_content!!.loadUrl("javascript:backpage()")
                            }
                        }
                    }
                })
            } else {
                return super.onKeyDown(keyCode, event)
            }
        } else {
            finish()
        }
        return false
    }

    /**
     * Request codes for gallery and camera. They must differ from each other and from FCR, because
     * onActivityResult branches on them.
     */
    val PHOTOZOOM = 1008// 相册
    val PHOTOTAKE = 1009// 拍照
    /**
     * Set by getPhotoPicture(type). The no-argument overload leaves it unchanged. The value "4",
     * combined with a camera photo, makes uploadHeaderImage also push the location.
     */
    var pictureType = "";
    /**
     * 照片来源：PHOTOZOOM 相册，PHOTOTAKE 拍照
     */
    private var selectPhoneType: Int = 0
    /**
     * 打开相册
     */
    fun getPhoto() {
        // Picks from external image media. The chosen Uri arrives in onActivityResult under
        // PHOTOZOOM and is turned into a file path there.
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, PHOTOZOOM)
    }

    /**
     * Ends with "/". onActivityResult joins it directly to photoSaveName to find the photo.
     */
    private var photoSavePath: String? = null// 保存到手机的地址
    private var photoSaveName: String? = null//照片名

    /**
     * 打开相机
     */
    fun getPhotograph() {

        // When external storage is not mounted, nothing starts and no result comes back, so the
        // page never gets a getImgSrc call for this request.
        photoSavePath = Environment.getExternalStorageDirectory().toString() + "/raltalix/tccsld/"
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val fileDir = File(photoSavePath!!)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            // Milliseconds make the name, so each capture writes a new file.
            photoSaveName = System.currentTimeMillis().toString() + ".png"//照片名
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // From API 24 the camera gets a FileProvider content Uri; earlier versions get a plain
            // file Uri. Both point at the same file, because File collapses the doubled separator
            // in the first form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uriForFile = FileProvider.getUriForFile(
                    applicationContext,
                    "com.cyranex.cct.raltalix.com.cctsld.fileprovider",
                    File("$photoSavePath/$photoSaveName")
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
            } else {
                val fromFile = Uri.fromFile(File(photoSavePath!! + photoSaveName))
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fromFile)
            }
            startActivityForResult(intent, PHOTOTAKE)
        }
    }

    /**
     * 选择拍照或相册
     */
    private fun showChoosePictureDialog() {
        // Touching outside does not dismiss the dialog. onClickPhoto opens the gallery and
        // onClickPicture opens the camera.
        val dialog = PhotoPictureDialog(this)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.setPhotoPictureListener(object : PhotoPictureDialog.IPhotoPicture {
            override fun onClickPhoto() {
                getPhoto()
            }

            override fun onClickPicture() {
                getPhotograph()
            }
        })
    }

    /**
     * 上传文件到服务器
     *
     * @param relativeUrl
     * @param file
     */
    @SuppressLint("CheckResult")
    private fun uploadHeaderImage(relativeUrl: String, file: File) {
        // Uploads on the io scheduler and parses the JSON reply into FileImageModel. Results are
        // handled on the main thread. If rc is "0", the page gets getImgSrc with the returned
        // filePath: a filePath of a/b.jpg becomes javascript:getImgSrc('a/b.jpg'). Any other rc
        // sends nothing. Failures delivered to onError send getImgSrc('-1').
        Observable.create<FileImageModel> { e ->
            e.onNext(JsonUtils.fromJson(app.eros.uploadImageFile(relativeUrl, file), FileImageModel::class.java))
            e.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<FileImageModel>() {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(body: FileImageModel) {
                    // rc is compared as text, so only the exact string "0" counts as success.
                    if (body.rc == "0") {
                        receiving_point_web_content!!.post {
                            try {
                                receiving_point_web_content!!.loadUrl("javascript:getImgSrc('" + body.filePath + "')")
                            } catch (e: Exception) {
                            }
                        }
                        if (pictureType == null) {
                            return
                        }
                        // Only a camera photo requested with type "4" also sends
                        // "longitude,latitude" to getuserLocation.
                        if (pictureType == "4" && selectPhoneType == PHOTOTAKE) {
                            receiving_point_web_content!!.post {
                                try {
                                    receiving_point_web_content!!.loadUrl(
                                        "javascript:getuserLocation('${LocationManager.getInstance().getaMapLocations().longitude}," +
                                                "${LocationManager.getInstance().getaMapLocations().latitude}')"
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }

                }

                override fun onError(responseError: ResponseError) {
                    receiving_point_web_content!!.post {
                        try {
                            receiving_point_web_content!!.loadUrl("javascript:getImgSrc('-1')")
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 对选择的照片进行加载
     *
     * @param path
     */
    private fun requestPicture(path: String?) {
        // A null path returns without telling the page. If PictureUtils.imageZoom gives no bitmap,
        // the page gets getImgSrc('-1'). Otherwise the bitmap is saved to a file named by the
        // current milliseconds and uploaded. If that file is null, file!! throws inside the try,
        // and the page gets '-1' instead of an upload.
        if (null == path) {
            return
        }
        val bitmap = PictureUtils.imageZoom(path)
        if (null == bitmap) {
            receiving_point_web_content!!.post {
                try {
                    receiving_point_web_content!!.loadUrl("javascript:getImgSrc('-1')")
                } catch (e: Exception) {
                }
            }
            return
        }
        val file = PictureUtils.saveBitmapToFile(System.currentTimeMillis().toString(), bitmap)
        receiving_point_web_content!!.post {
            try {
                this.uploadHeaderImage("http://files.example/small/file/upload_file", file!!)
            } catch (e: Exception) {
                receiving_point_web_content!!.loadUrl("javascript:getImgSrc('-1')")
            }
        }
    }

    /**
     * 接收图库，相机的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches on the request code: gallery, camera, or WebView file chooser.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTOZOOM) {
            // A cancelled gallery pick comes back without data and returns silently. An unresolved
            // path also skips the page calls.
            if (data == null) {
                return
            }
            selectPhoneType = PHOTOZOOM

            val uri = data!!.data
            var path = PictureUtils.getImageAbsolutePath(this, uri)
            if (path != null) {
                // loadingImg('') tells the page an image is being processed before the slower
                // compress-and-upload step.
                receiving_point_web_content!!.loadUrl("javascript:loadingImg('')")
                requestPicture(path)
            }
        } else if (requestCode == PHOTOTAKE) {
            // Only RESULT_CANCELED is skipped. Any other result reads the file at photoSavePath
            // plus photoSaveName that getPhotograph told the camera to write.
            if (resultCode == Activity.RESULT_CANCELED) {
                return
            }
            selectPhoneType = PHOTOTAKE
            val path = photoSavePath + photoSaveName

            receiving_point_web_content!!.loadUrl("javascript:loadingImg('')")
            requestPicture(path);
        } else if (requestCode == FCR) {
            // On API 21 and up, parseResult reads the chooser's data. A camera capture returns no
            // data Uri, so with RESULT_OK the mCM file Uri is used instead. A cancel delivers
            // null, which ends the page's request.
            if (Build.VERSION.SDK_INT >= 21 && null != mUMA) {
                var results: Array<Uri>? = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                if (results == null && resultCode == Activity.RESULT_OK && mCM != null) {
                    results = arrayOf(Uri.parse(mCM))
                }
                mUMA!!.onReceiveValue(results)
                mUMA = null
                return
            }

            // Legacy single-file path for the openFileChooser overloads. A cancel or missing data
            // delivers null, and the callback is then cleared.
            if (null == this@AplyJoinActivity.mUM) {
                return
            }
            val result = if (data == null || resultCode != Activity.RESULT_OK)
                null
            else
                data.data

            mUM!!.onReceiveValue(result)
            mUM = null


        }
    }

    /**
     * Request code shared by every file chooser launch in initView.
     */
    private val FCR = 11
    private val TAG = AplyJoinActivity::class.java.simpleName

    inner class CCTSLDAndroidJs {

        @JavascriptInterface
        fun sldApplyBackAction(userPhone: String) {

            // Opens LoginActivity with the given phone number as "user_phone", then closes this
            // screen.
            val intent = Intent(this@AplyJoinActivity, LoginActivity::class.java)
            intent.putExtra("user_phone", userPhone)
            startActivity(intent)
            finish()
        }

        @JavascriptInterface
        fun getPhotoPicture(type: String) {
            pictureType = type
            if (ContextCompat.checkSelfPermission(
                    this@AplyJoinActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this@AplyJoinActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                showChoosePictureDialog()
            } else {
                ToastUtil.showToast("请打开存储权限和相机权限")
            }
        }

        @JavascriptInterface
        fun getPhotoPicture() {
            if (ContextCompat.checkSelfPermission(
                    this@AplyJoinActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this@AplyJoinActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                showChoosePictureDialog()
            } else {
                ToastUtil.showToast("请打开存储权限和相机权限")
            }
        }

        @JavascriptInterface
        fun getAppLocation(): String {

            return "${LocationManager.getInstance().getaMapLocations().longitude}," +
                    "${LocationManager.getInstance().getaMapLocations().latitude}"
        }

        @JavascriptInterface
        fun getAppUserLocation(): String {

            return "${LocationManager.getInstance().getaMapLocations().longitude}," +
                    "${LocationManager.getInstance().getaMapLocations().latitude}"
        }

        @JavascriptInterface
        fun webAskLocation() {
            var list = RxPermissionsTool.with(this@AplyJoinActivity)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .initPermission()
            if (list != null && list.size > 0) {
                for (s in list) {
                    if (s == Manifest.permission.ACCESS_FINE_LOCATION) {
                        com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil.showToast("请检查GPS是否打开")
                    } else if (s == Manifest.permission.ACCESS_COARSE_LOCATION) {
                        com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil.showToast("请检查应用的位置权限是否打开")
                    }
                }
                return
            }
            receiving_point_web_content!!.post {
                try {
                    receiving_point_web_content!!.loadUrl(
                        "javascript:getuserLocation('${LocationManager.getInstance().getaMapLocations().longitude}," +
                                "${LocationManager.getInstance().getaMapLocations().latitude}')"
                    )
                } catch (e: Exception) {
                }
            }
        }

        @JavascriptInterface
        fun getDeviceNumber(): String {
            var udid = App.mInstance.deviceToken
            if (udid == null || udid.isEmpty()) {
                udid = DeviceUtils.getUUId(this@AplyJoinActivity)
            }
            if (CommonUtils.isEmptyOrNullString(udid)) {
                udid = "-1"
            }
            receiving_point_web_content!!.post {
                try {
                    receiving_point_web_content!!.loadUrl("javascript:getDeviceNumber('" + udid + "')")
                } catch (e: Exception) {
                }
            }
            return udid
        }

        @JavascriptInterface
        fun getAppUserLocation(name: String) {
            receiving_point_web_content!!.post {
                receiving_point_web_content!!.loadUrl(
                    "javascript:$name('${CommonLocationManger.getIntance().userLocation.
                        longitude},${CommonLocationManger.getIntance().userLocation.latitude}')"
                )
            }
        }

        /**
         * 查询登录用户信息
         */
        @JavascriptInterface
        fun getAppUserInfo(name: String) {
            receiving_point_web_content!!.post {
                try {
                    val jsonobject = JSONObject()
                    jsonobject.put("userId", app.userId_2)
                    jsonobject.put("appId", app.appId)
                    jsonobject.put("projectId", app.projectId)
                    jsonobject.put("token", app.token)
                    jsonobject.put("stationId", SharePreferencesUtils.getString("orgId"))
                    if (name != null && Uri.parse(url).host == Uri.parse(receiving_point_web_content!!.url ?: "").host) {
                        receiving_point_web_content!!.loadUrl(
                            "javascript:$name('${jsonobject.toString()
                            }')"
                        )
                    }
                } catch (e: Exception) {
                    Log.e("exception=", e.message)
                }

            }
        }

        @JavascriptInterface
        fun toIndex() {
            // Closes this screen and returns to whatever activity is below it.
            finish()
        }

        @JavascriptInterface
        fun startLiuLanQi(url: String) {
            // Hands the given address to any app that handles ACTION_VIEW for it, outside this
            // WebView.
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * Exposed to scripts as TccAndroidJs. Its getAppUserInfo builds the same JSON and applies the
     * same host check as the one in CCTSLDAndroidJs.
     */
    inner class TCCAndroidJs {
        /**
         * 查询登录用户信息
         */
        @JavascriptInterface
        fun getAppUserInfo(name: String) {
            receiving_point_web_content!!.post {
                try {
                    val jsonobject = JSONObject()
                    jsonobject.put("userId", app.userId_2)
                    jsonobject.put("appId", app.appId)
                    jsonobject.put("projectId", app.projectId)
                    jsonobject.put("token", app.token)
                    jsonobject.put("stationId", SharePreferencesUtils.getString("orgId"))
                    if (name != null && Uri.parse(url).host == Uri.parse(receiving_point_web_content!!.url ?: "").host) {
                        receiving_point_web_content!!.loadUrl(
                            "javascript:$name('${jsonobject.toString()
                            }')"
                        )
                    }
                } catch (e: Exception) {
                    Log.e("exception=", e.message)
                }

            }
        }

    }
}
