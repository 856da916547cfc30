/*
 * Copies the "pdfName" and "pdfPath" intent extras into a PDFShowActivity target's fields; absent
 * extras leave them null.
 */
package com.calnotec.loupan.hn.trade.acts.pdf_show;

import app.registry.ParameterLoader;

public class PDFShowActivity$$Parameter implements ParameterLoader {

	@Override
	public void loadParameter(Object target) {
		PDFShowActivity substitute = (PDFShowActivity)target;
		substitute.pdfName = substitute.getIntent().getStringExtra("pdfName");
		substitute.pdfPath = substitute.getIntent().getStringExtra("pdfPath");
	}
}
