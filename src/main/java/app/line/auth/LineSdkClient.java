/*
 * Declares three LINE SDK operations: login status, the access token, and open chat room info for
 * a given sheet controller, each returning a CashierCouponsRepository annotated non-null.
 */
package app.line.auth;

import sheet.SheetController;

import LineAuthTypes.CashierCouponsRepository;

import androidx.annotation.NonNull;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.openchat.OpenChatRoomInfo;

public interface LineSdkClient {

    @NonNull
    CashierCouponsRepository<Boolean> isLoggedIn();

    @NonNull
    CashierCouponsRepository<LineAccessToken> getAccessToken();

    @NonNull
    CashierCouponsRepository<OpenChatRoomInfo> getOpenChatRoom(@NonNull SheetController sheetController);

}
