/*
 * Opens the certificate type chooser as a signed-in user and clicks each row in turn. Three rows
 * must start their certification screens, and the soldier row must start nothing and show a
 * message dialog instead, which the test then closes with its button.
 */
package com.calnotec.loupan.hn.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calnotec.loupan.hn.identity.activity.ForeignActivity;
import com.calnotec.loupan.hn.identity.activity.IdentityActivity;
import com.calnotec.loupan.hn.identity.activity.IdentityCertificateTypeActivity;
import com.calnotec.loupan.hn.identity.activity.LMSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.IdentityCertificateTypeBinding;
import testing.AppTestBase;

/**
 * The other-version certificate type chooser: identity card, permit and foreign rows open
 * their certification screens; the soldier row only shows that soldier certification is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityCertificateTypeTest extends AppTestBase {

    @Test
    public void eachRowOpensItsCertificationOrTheSoldierNotice() {
        signIn("13800000001", "a123456");
        IdentityCertificateTypeActivity a = Robolectric.buildActivity(IdentityCertificateTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IdentityCertificateTypeActivity.class)).setup().get();
        IdentityCertificateTypeBinding b = (IdentityCertificateTypeBinding) a.binding;

        // All rows are clicked on one chooser instance, so each check must see the screen that the
        // row just clicked started.
        click(b.rlIdentityCard);
        assertTrue(started(a, IdentityActivity.class));
        click(b.rlLMS);
        assertTrue(started(a, LMSActivity.class));
        click(b.rlForeign);
        assertTrue(started(a, ForeignActivity.class));

        click(b.rlSoldier);
        // The soldier row starts no screen; its message is a dialog fragment looked up by its tag.
        assertNull(shadowOf(a).getNextStartedActivity());
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        // The fragment's view is created later, so the test waits for it before reading the
        // message text.
        waitUntil(() -> dialog.getView() != null);
        assertEquals("依照相关政策，军人实名认证和购房审查功能暂时关闭，请至楼盘线下认筹！",
                ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
        click(dialog.getView().findViewById(R.id.tv_submit));
        // The button removes the fragment, so the tag lookup returning null shows that the dialog
        // is gone.
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("MessageDialog") == null);
    }
}
