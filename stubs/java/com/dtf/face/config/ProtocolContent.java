// Stand-in for the DTF face SDK (com.dtf.face): the protocol (terms) text the SDK shows before a check; the app only
// keeps it (app.face.result.VerifyResult), so it has no members here.
package com.dtf.face.config;

public class ProtocolContent {
}
