/*
 * Copies the "pdfName" and "pdfUrl" intent extras into a PDFShowByUrlActivity target's fields;
 * absent extras leave them null.
 */
package com.calnotec.loupan.hn.trade.acts.pdf_show;

import app.registry.ParameterLoader;

public class PDFShowByUrlActivity$$Parameter implements ParameterLoader {

	@Override
	public void loadParameter(Object target) {
		PDFShowByUrlActivity substitute = (PDFShowByUrlActivity)target;
		substitute.pdfName = substitute.getIntent().getStringExtra("pdfName");
		substitute.pdfUrl = substitute.getIntent().getStringExtra("pdfUrl");
	}
}
