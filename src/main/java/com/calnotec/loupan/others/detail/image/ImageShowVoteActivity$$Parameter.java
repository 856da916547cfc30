/*
 * Copies the "pdfName" and "pdfPath" string extras from the intent into ImageShowVoteActivity's
 * matching fields; an absent extra leaves its field null.
 */
package com.calnotec.loupan.others.detail.image;

import app.registry.ParameterLoader;

public class ImageShowVoteActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        ImageShowVoteActivity substitute = (ImageShowVoteActivity) target;
        substitute.pdfName = substitute.getIntent().getStringExtra("pdfName");
        substitute.pdfPath = substitute.getIntent().getStringExtra("pdfPath");
    }
}
