/*
 * Holds the data of one verification outcome as public fields: session and result strings, face
 * geometry and score, NFC and OCR objects, identity text, image bytes and lists, a token and a
 * Context. Callers fill it through setters that mostly return this for chaining, and read it back
 * through plain getters or the public fields directly. No setter validates or copies its argument,
 * so the object shares whatever arrays, lists and objects it is given.
 */
package app.face.result;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import com.dtf.face.config.ProtocolContent;
import com.dtf.face.network.model.NfcInfo;
import com.dtf.face.network.model.OCRInfo;

import java.util.List;

public class VerifyResult {

    public String sessionId;
    public String result;
    public String imageUrl;
    public String message;
    /**
     * scale and confidence are primitives, so they read 0f until set; every reference field reads
     * null until its setter runs or it is assigned directly.
     */
    public float scale;
    public float confidence;
    public Rect faceRect;
    public NfcInfo nfcInfo;
    public OCRInfo ocrInfo;
    public byte[] nfcData;
    /**
     * Ordered list of string pairs held as given; duplicate keys are not merged because no code
     * here looks into the list.
     */
    public List<Pair<String, String>> extras;
    public String address;
    public String gender;
    public String ethnicity;
    public String name;
    public String idNumber;
    public ProtocolContent protocol;
    public List<String> ocrLines;
    public String birth;
    public String validity;
    public byte[] frontImage;
    public byte[] backImage;
    public List<String> photos;
    public List<String> faceImages;
    public String token;
    /**
     * Keeps the Context reference as long as this object is reachable; no method here clears it,
     * so a long-lived result keeps the Context alive too.
     */
    public Context context;

    /**
     * Setters overwrite without checks: a second call replaces the first value, and null is stored
     * like any other value.
     */
    public VerifyResult setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public VerifyResult setResult(String result) {
        this.result = result;
        return this;
    }

    public VerifyResult setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public VerifyResult setMessage(String message) {
        this.message = message;
        return this;
    }

    public VerifyResult setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public VerifyResult setConfidence(float confidence) {
        this.confidence = confidence;
        return this;
    }

    /**
     * Unlike most setters here this returns void, so it cannot appear inside a chain of calls;
     * invoke it as a separate statement before or after the chain.
     */
    public void setFaceRect(Rect faceRect) {
        this.faceRect = faceRect;
    }

    public VerifyResult setNfcInfo(NfcInfo nfcInfo) {
        this.nfcInfo = nfcInfo;
        return this;
    }

    /**
     * Stores the caller's array reference, not a copy; later writes to that array show up through
     * getNfcData.
     */
    public VerifyResult setNfcData(byte[] nfcData) {
        this.nfcData = nfcData;
        return this;
    }

    public VerifyResult setOcrInfo(OCRInfo ocrInfo) {
        this.ocrInfo = ocrInfo;
        return this;
    }

    /**
     * Also returns void, so it ends a setter chain. The list itself is stored, so the caller's
     * later edits to it are visible here.
     */
    public void setExtras(List<Pair<String, String>> extras) {
        this.extras = extras;
    }

    public VerifyResult setAddress(String address) {
        this.address = address;
        return this;
    }

    public VerifyResult setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public VerifyResult setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
        return this;
    }

    public VerifyResult setName(String name) {
        this.name = name;
        return this;
    }

    public VerifyResult setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public VerifyResult setProtocol(ProtocolContent protocol) {
        this.protocol = protocol;
        return this;
    }

    /**
     * The list is stored as-is; adding to the caller's list afterwards changes what getOcrLines
     * returns.
     */
    public VerifyResult setOcrLines(List<String> ocrLines) {
        this.ocrLines = ocrLines;
        return this;
    }

    public VerifyResult setBirth(String birth) {
        this.birth = birth;
        return this;
    }

    public VerifyResult setValidity(String validity) {
        this.validity = validity;
        return this;
    }

    /**
     * Same reference rule as setNfcData: the front image bytes are shared with the caller, as are
     * the back image bytes below.
     */
    public VerifyResult setFrontImage(byte[] frontImage) {
        this.frontImage = frontImage;
        return this;
    }

    public VerifyResult setBackImage(byte[] backImage) {
        this.backImage = backImage;
        return this;
    }

    public VerifyResult setPhotos(List<String> photos) {
        this.photos = photos;
        return this;
    }

    public VerifyResult setFaceImages(List<String> faceImages) {
        this.faceImages = faceImages;
        return this;
    }

    public VerifyResult setToken(String token) {
        this.token = token;
        return this;
    }

    public VerifyResult setContext(Context context) {
        this.context = context;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getResult() {
        return result;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public float getScale() {
        return scale;
    }

    public float getConfidence() {
        return confidence;
    }

    public Rect getFaceRect() {
        return faceRect;
    }

    public NfcInfo getNfcInfo() {
        return nfcInfo;
    }

    /**
     * Hands out the stored array itself, so a caller writing into it changes this result for every
     * later reader.
     */
    public byte[] getNfcData() {
        return nfcData;
    }

    public OCRInfo getOcrInfo() {
        return ocrInfo;
    }

    public List<Pair<String, String>> getExtras() {
        return extras;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public ProtocolContent getProtocol() {
        return protocol;
    }

    public List<String> getOcrLines() {
        return ocrLines;
    }

    public String getBirth() {
        return birth;
    }

    public String getValidity() {
        return validity;
    }

    public byte[] getFrontImage() {
        return frontImage;
    }

    public byte[] getBackImage() {
        return backImage;
    }

    /**
     * Returns the live list rather than a copy; getPhotos and getFaceImages both behave this way.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public List<String> getFaceImages() {
        return faceImages;
    }

    public String getToken() {
        return token;
    }

    public Context getContext() {
        return context;
    }

    public VerifyResult placeholderString(String label) {
        return this;
    }

    public VerifyResult placeholderBytes(byte[] data) {
        return this;
    }

    public VerifyResult placeholderFlag(boolean flag) {
        return this;
    }

    public VerifyResult placeholderRect(RectF box) {
        return this;
    }

    public VerifyResult placeholderText(String message) {
        return this;
    }
}
