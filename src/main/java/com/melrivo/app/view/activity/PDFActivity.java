/*
 * Shows a PDF whose location and title come from the launching intent's pdf_url and pdf_name
 * extras. initViews sets the title, shows a loading indicator and asks PDFView to open the file
 * from local storage. loadComplete hides the indicator once the pages are loaded. The activity
 * itself serves as the draw, load and page-change listener, and the page-change and draw callbacks
 * do nothing.
 */
package com.melrivo.app.view.activity;

import android.graphics.Canvas;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.utils.LogUtils;
import com.lidong.pdf.PDFView;

/**
 * PDf展示activity
 */

public class PDFActivity extends BaseMvpActivity implements com.lidong.pdf.listener.OnDrawListener, com.lidong.pdf.listener.OnLoadCompleteListener,
		com.lidong.pdf.listener.OnPageChangeListener {

	@BindView(R.id.pdfView)
	PDFView pdfView;

	@BindView(R.id.statusBarView)
	LinearLayout statusBarView;

	private static final String TAG = "PDFActivity";
	public static final String EXTRA_PDF_URL = "pdf_url";
	public static final String EXTRA_PDF_NAME = "pdf_name";



	private void loadPdf(String url, String pdfName) {
		// This activity is passed in for each listener slot, so PDFView reports back through the
		// callbacks below.
		pdfView.fileFromLocalStorage(this, this, this, url, pdfName);
	}

	@Override
	protected void initViews() {
		setLeftBackView();
		String pdfUrl = getIntent().getStringExtra(EXTRA_PDF_URL);
		String pdfName = getIntent().getStringExtra(EXTRA_PDF_NAME);
		setCenterTitleName(pdfName);
		// Only loadComplete hides this indicator.
		baseShowLoading(getString(R.string.loading));
		loadPdf(pdfUrl, pdfName);
		LogUtils.debug("url" + pdfUrl + "name=" + pdfName);
	}

	@Override
	public void loadComplete(int nbPages) {
		baseHideLoading();
	}

	@Override
	public void onPageChanged(int page, int total) {
	}

	@Override
	public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pdf;
	}

	@Override
	public BasePresenter initPresenter() {
		return null;
	}
}
