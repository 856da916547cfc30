/*
 * Copies the "pdfName" and "contractFileId" intent extras into a ShowSignPDFActivity target's
 * fields; absent extras leave them null.
 */
package com.calnotec.loupan.hn.trade.acts.pdf_show;

import app.registry.ParameterLoader;

public class ShowSignPDFActivity$$Parameter implements ParameterLoader {

	@Override
	public void loadParameter(Object target) {
		ShowSignPDFActivity substitute = (ShowSignPDFActivity)target;
		substitute.pdfName = substitute.getIntent().getStringExtra("pdfName");
		substitute.contractFileId = substitute.getIntent().getStringExtra("contractFileId");
	}
}
