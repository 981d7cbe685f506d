/*
 * Sends bidding results to an ad object that implements IBidding, choosing a win or loss
 * notification from a static status. The status is a single value shared by all callers, so each
 * setStatus must be followed by its own reportPrice before any other caller sets it.
 */
package app.ad.gdt;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class BiddingReporter {

    /**
     * -1 matches no case, so reportPrice sends nothing until a status has been set.
     */
    public static int status = -1;

    public static void setStatus(int status) {
        BiddingReporter.status = status;
    }

    public static void reportPrice(IBidding ad, int price) {
        switch (status) {
            case 0:
                Map<String, Object> winReportData = new HashMap<>();
                winReportData.put("expectCostPrice", price);//返回胜出者的出价
                // Reported as 90% of the winner's price, truncated: a price of 455 gives 409.5,
                // sent as 409.
                winReportData.put("highestLossPrice", (int) (price * 0.9));
                ad.sendWinNotification(winReportData);//提醒渠道胜出
                break;
            case 1:
                Map<String, Object> lossReportData = new HashMap<>();
                lossReportData.put("winPrice", price);
                lossReportData.put("lossReason", status);//表示竞败原因
                lossReportData.put("adnId", "2");//表示胜出方ID
                ad.sendLossNotification(lossReportData);
                break;
            case 2:
            // These statuses send the same loss notification as status 1, with the status itself
            // as the reason. Any status not listed sends nothing.
            case 101:
            case 10001:
                Map<String, Object> errorReportData = new HashMap<>();
                errorReportData.put("winPrice", price);
                errorReportData.put("lossReason", status);//表示竞败原因
                errorReportData.put("adnId", "2");//表示胜出方ID
                ad.sendLossNotification(errorReportData);
                break;
        }
    }
}
