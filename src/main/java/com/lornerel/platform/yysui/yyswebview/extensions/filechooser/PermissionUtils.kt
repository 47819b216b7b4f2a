package com.lornerel.platform.yysui.yyswebview.extensions.filechooser

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The runtime permissions the app asks for, and checks of them.
 */
object PermissionUtils {

    val READ_STORAGE_PERMISSION: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    val cameraPermission: Array<String> = arrayOf(Manifest.permission.CAMERA)

    val locationPermission: Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun getAudioPermission(): Array<String> = arrayOf(Manifest.permission.RECORD_AUDIO)

    fun hasReadStoragePermission(context: Context): Boolean = hasAll(context, READ_STORAGE_PERMISSION)

    fun hasCameraPermission(context: Context): Boolean = hasAll(context, cameraPermission)

    fun hasLocationPermission(context: Context): Boolean = hasAll(context, locationPermission)

    fun hasAudioPermission(context: Context): Boolean = hasAll(context, getAudioPermission())

    fun shouldShowRequestPermissionRationaleByStorage(activity: Activity): Boolean =
        shouldShowRationale(activity, READ_STORAGE_PERMISSION)

    fun shouldShowRequestPermissionRationaleByCamera(activity: Activity): Boolean =
        shouldShowRationale(activity, cameraPermission)

    fun shouldShowRequestPermissionRationaleByLocation(activity: Activity): Boolean =
        shouldShowRationale(activity, locationPermission)

    /**
     * True only when every permission asked for was granted.
     */
    fun checkRequestMultiplePermissionsResult(result: Map<String, Boolean>?): Boolean =
        !result.isNullOrEmpty() && result.values.all { it }

    /**
     * Explains why a permission is needed; onConfirm runs on the positive button, onCancel on the
     * negative one.
     */
    @JvmOverloads
    fun showAlertDialog(
        context: Context,
        message: String,
        positiveText: String,
        negativeText: String,
        onConfirm: Runnable,
        onCancel: Runnable? = null
    ) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                onConfirm.run()
            }
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                onCancel?.run()
            }
            .show()
    }

    private fun hasAll(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    private fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
}
