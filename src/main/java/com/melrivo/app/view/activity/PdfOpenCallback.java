/*
 * Handles the result of an IM SDK request for a PDF's URL by opening the PDF viewer activity with
 * that URL and the file name captured when the callback was created.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;

import com.tencent.imsdk.TIMValueCallBack;

class PdfOpenCallback implements TIMValueCallBack<String> {
    final ChatActivity activity;
    final String pdfName;

    PdfOpenCallback(ChatActivity activity, String pdfName) {
        this.activity = activity;
        this.pdfName = pdfName;
    }

    @Override
    public void onError(int code, String errMsg) {
    }

    @Override
    public void onSuccess(String pdfUrl) {
        // The URL and name travel as the extras pdf_url and pdf_name.
        Intent intent = new Intent(this.activity, PDFActivity.class);
        intent.putExtra("pdf_url", pdfUrl);
        intent.putExtra("pdf_name", this.pdfName);
        this.activity.startActivity(intent);
    }
}
