/*
 * Reads the Serializable "feedback" extra of the launching intent into the target
 * FeedbackDetailActivity's feedback field, casting both target and extra.
 */
package com.calnotec.loupan.hn.personal.activity;

import com.calnotec.loupan.hn.personal.bean.Feedback;

import app.registry.ParameterLoader;

public class FeedbackDetailActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        FeedbackDetailActivity t = (FeedbackDetailActivity) target;
        t.feedback = (Feedback) t.getIntent().getSerializableExtra("feedback");
    }

}
