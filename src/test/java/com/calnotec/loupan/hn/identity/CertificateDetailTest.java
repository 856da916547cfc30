/*
 * Robolectric tests of CertificateDetailActivity for the seeded user. Each test may edit the
 * server's stored account or identity record before signIn, so the screen shows a chosen
 * certification state or document type. The state icon is compared by the resource id it was
 * created from; the ID fields fill in only after the server answers, hence the waits on the name.
 * The server is reset after each test because these edits change shared seeded data.
 */
package com.calnotec.loupan.hn.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.calnotec.loupan.hn.buildings.activity.BuildPreviewImageActivity;
import com.calnotec.loupan.hn.buildings.bean.ZSTBean;
import com.calnotec.loupan.hn.identity.activity.CertificateDetailActivity;
import com.calnotec.loupan.hn.identity.activity.IdentityAboutActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import databinding.CertificateDetailsBinding;
import stubserver.Store;
import testing.AppTestBase;

/**
 * The other-version certificate details screen: no route reaches it, so it is started
 * with a plain intent after signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateDetailTest extends AppTestBase {

    @After
    public void seededDataAgain() throws IOException {
        // Undoes the rzzt, zjlx and identity record edits, so later tests again see the seeded
        // verified account.
        server().reset();
    }

    private static CertificateDetailActivity start() {
        // A plain intent with no extras; the screen reads everything it shows from the signed-in
        // account and the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificateDetailActivity.class);
        return Robolectric.buildActivity(CertificateDetailActivity.class, intent).setup().get();
    }

    private static CertificateDetailsBinding binding(CertificateDetailActivity screen) {
        return (CertificateDetailsBinding) screen.binding;
    }

    private static int icon(ImageView view) {
        // Compares icons by the resource id their drawable came from, because the drawables
        // themselves cannot be compared for equality.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void verifiedUserSeesTheIdCardAndCanPreviewItsFront() {
        signIn("13800000001", "a123456");
        CertificateDetailActivity screen = start();
        CertificateDetailsBinding b = binding(screen);
        // The state icon and the hidden submit button are already set right after setup, before
        // the identity details arrive.
        assertEquals(R.mipmap.icon_certificate_state_approved, icon(b.ivState));
        assertEquals(View.GONE, b.tvSubmit.getVisibility());

        waitUntil(() -> "张三".equals(b.tvName.getText().toString()));
        assertEquals("男", b.tvSex.getText().toString());
        assertEquals("汉", b.tvNation.getText().toString());
        assertEquals("1990-01-01", b.tvBirthdate.getText().toString());
        assertEquals("海南省海口市龙华区滨海大道1号", b.tvAdress.getText().toString());
        assertEquals("460100199001011230", b.tvPassportNumber.getText().toString());
        assertEquals("海口市公安局龙华分局", b.tvVisaOffice.getText().toString());
        assertEquals("2015.01.01-2035.01.01", b.tvDate.getText().toString());
        assertEquals(View.VISIBLE, b.llAdress.getVisibility());

        b.ivFront.performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuildPreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ZSTBean> images = (List<ZSTBean>) preview.getSerializableExtra("totalList");
        // Tapping the front image previews a list of exactly one image: the ID card's front, taken
        // from the record's path.
        assertEquals(1, images.size());
        assertTrue(images.get(0).getImgfile().endsWith("/hn-web/img/sfz-U0001-front.png"));
    }

    @Test
    public void pendingHidesSubmitAndRejectedOffersTheAboutPageAgain() {
        // Each rzzt change is made before signIn is called again, and a new screen is started
        // after it. rzzt "1" gives the pending icon with no submit button.
        server().store().accountByPhone("13800000001").addProperty("rzzt", "1");
        signIn("13800000001", "a123456");
        CertificateDetailActivity pending = start();
        assertEquals(R.mipmap.icon_certificate_state_auth, icon(binding(pending).ivState));
        assertEquals(View.GONE, binding(pending).tvSubmit.getVisibility());

        // rzzt "3" gives the rejected icon and shows the submit button. Tapping it opens
        // IdentityAboutActivity and finishes this screen.
        server().store().accountByPhone("13800000001").addProperty("rzzt", "3");
        signIn("13800000001", "a123456");
        CertificateDetailActivity rejected = start();
        CertificateDetailsBinding b = binding(rejected);
        assertEquals(R.mipmap.icon_certificate_state_unapproved, icon(b.ivState));
        assertEquals(View.VISIBLE, b.tvSubmit.getVisibility());
        waitUntil(() -> "张三".equals(b.tvName.getText().toString()));
        b.tvSubmit.performClick();
        assertTrue(started(rejected, IdentityAboutActivity.class));
        assertTrue(rejected.isFinishing());
    }

    @Test
    public void permitHolderSeesPermitLabelsAndPreviewTitle() {
        // With the permit document type, the labels and the preview title switch to 通行证 wording.
        server().store().accountByPhone("13800000001").addProperty("zjlx", "港澳台来往大陆通行证");
        JsonObject identity = server().store().module("identity");
        // Fills the identity module from identity.json so that record U0001 exists before its
        // permit image paths are added.
        Store.fill(identity, "identity.json");
        JsonObject record = identity.getAsJsonObject("records").getAsJsonObject("U0001");
        record.addProperty("txzzm", "/hn-web/img/txz-U0001-front.png");
        record.addProperty("txzfm", "/hn-web/img/txz-U0001-back.png");
        signIn("13800000001", "a123456");
        CertificateDetailActivity screen = start();
        CertificateDetailsBinding b = binding(screen);

        waitUntil(() -> "张三".equals(b.tvName.getText().toString()));
        assertEquals("通行证号码", b.tvPassportNumberHint.getText().toString());
        assertEquals("通行证反面", b.tvContraryHint.getText().toString());
        b.ivFront.performClick();
        @SuppressWarnings("unchecked")
        List<ZSTBean> images = (List<ZSTBean>) shadowOf(screen).getNextStartedActivity().getSerializableExtra("totalList");
        // The preview's catalog carries the permit wording instead of the ID card wording.
        assertEquals("通行证正面", images.get(0).getCatalog());
    }
}
