// Stand-in for the DTF face SDK (com.dtf.face): what was read from an ID card over NFC; the app only
// keeps it (app.face.result.VerifyResult), so it has no members here.
package com.dtf.face.network.model;

public class NfcInfo {
}
