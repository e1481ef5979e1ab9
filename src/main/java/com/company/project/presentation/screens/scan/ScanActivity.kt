package com.company.project.presentation.screens.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.company.project.databinding.ActivityScanBinding
import com.company.project.presentation.base.BaseActivity
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanActivity : BaseActivity(), ZXingScannerView.ResultHandler {

    private lateinit var binding: ActivityScanBinding
    private var mScannerView: ZXingScannerView? = null

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created in code and added to contentFrame, so the layout itself holds no scanner view.
        mScannerView = ZXingScannerView(this) // Programmatically initialize the scanner view
        binding.contentFrame.addView(
            mScannerView
        ) // Add the scanner view to the content frame
    }

    override fun onResume() {
        super.onResume()
        // The handler is registered before the camera starts, so results from the first frames
        // have a receiver.
        mScannerView?.setResultHandler(this) // Register ourselves as a handler for scan results.
        mScannerView?.startCamera() // Start camera on resume
    }

    override fun onPause() {
        super.onPause()
        // Stopping here releases the camera whenever the screen leaves the foreground. onResume
        // starts it again.
        mScannerView?.stopCamera() // Stop camera on pause
    }

    override fun handleResult(rawResult: Result) {
        mScannerView?.resumeCameraPreview(this)
        val resultIntent = Intent()
        // Callers read the scanned value from the "QR_CODE" extra of a RESULT_OK result.
        resultIntent.putExtra("QR_CODE", rawResult.toString())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
