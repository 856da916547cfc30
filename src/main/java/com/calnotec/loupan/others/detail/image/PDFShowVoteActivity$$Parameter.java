/*
 * Copies the "pdfName" and "pdfPath" string extras from the intent into PDFShowVoteActivity's
 * matching fields; an absent extra leaves its field null.
 */
package com.calnotec.loupan.others.detail.image;

import app.registry.ParameterLoader;

public class PDFShowVoteActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        PDFShowVoteActivity substitute = (PDFShowVoteActivity) target;
        substitute.pdfName = substitute.getIntent().getStringExtra("pdfName");
        substitute.pdfPath = substitute.getIntent().getStringExtra("pdfPath");
    }
}
