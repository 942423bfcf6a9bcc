/*
 * Runs the wallet screens end to end against StubServer: checkout by balance, transfers from the
 * hospital account and to persons and family members, the payment password, bills, bank cards, the
 * loan route, and reporting the card lost and lifting it. Most tests log a seeded user in through
 * Jobs, start a screen with Jobs.start, and then call the screen's or its presenter's methods
 * directly instead of tapping. They then poll with waitFor until the server's reply shows on
 * screen, in a toast or in the session. Failure messages join the screen's text with the toasts
 * seen so far, so the cause shows up in the report. Private state is read through Reflect, and
 * every test ends with Jobs.closeAll.
 */
package com.torlerio.convenie;

import static com.torlerio.convenie.StartSupport.openNext;
import static com.torlerio.convenie.StartSupport.show;
import static com.torlerio.convenie.StartSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenbetor.library.util.aes.AES;
import com.torlerio.convenie.home.LoanActivity;
import com.torlerio.convenie.home.activity.BillActivity;
import com.torlerio.convenie.home.activity.CheckoutActivity;
import com.torlerio.convenie.home.activity.SesActivity;
import com.torlerio.convenie.home.activity.SuccessActivity;
import com.torlerio.convenie.home.activity.TransferListActivity;
import com.torlerio.convenie.home.activity.TransferPersonActivity;
import com.torlerio.convenie.home.bean.PayEntity;
import com.torlerio.convenie.mine.activity.CardActivity;
import com.torlerio.convenie.mine.activity.CardAddActivity;
import com.torlerio.convenie.mine.activity.ChangeTranPwdActivity;
import com.torlerio.convenie.mine.activity.LossLiftActivity;
import com.torlerio.convenie.mine.activity.LossSetActivity;
import com.torlerio.convenie.mine.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

import server.AccountServices;

/** Checkout, top-up, withdrawal, transfers, payment password, scan, bills, cards, loan, credit care, the card's loss. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletJobsTest {

    @org.junit.After
    public void closeScreens() {
        Jobs.closeAll();
    }

    /**
     * Builds a pay order for a fixed merchant and card with the given amount and external order
     * number, and opens the checkout with it. It returns only once the expected merchant name is
     * on screen, which shows that the order details have loaded.
     */
    private static CheckoutActivity checkout(String amount, String externNo) {
        // Pay is an inner class, so it needs an enclosing PayEntity instance.
        PayEntity.Pay pay = new PayEntity().new Pay();
        pay.setMerchId("M0011");
        pay.setCardId("1001");
        pay.setOrderAmount(amount);
        pay.setPayExternNo(externNo);
        pay.setReturnUrl("/dist/#/paid");
        CheckoutActivity checkout = Jobs.start(CheckoutActivity.class, CheckoutActivity.getIntent(RuntimeEnvironment.getApplication(), pay));
        assertTrue(show(checkout) + Jobs.toasts(), waitFor(() -> show(checkout).contains("示例省立医院")));
        return checkout;
    }

    /** A web order paid from the balance with the payment password goes back to the page. */
    @Test
    public void checkoutByBalance() throws Exception {
        Jobs.loginZhang();
        CheckoutActivity checkout = checkout("20.00", "PD-1");
        // The presenter is obtained by reflection through getPresenter, and fetchToken receives
        // the password as if it had been typed in.
        Object presenter = Jobs.invoke(checkout, "getPresenter");
        Jobs.invoke(presenter, "fetchToken", "123456");
        // A correct password ends with the screen finishing and RESULT_OK set for the caller.
        assertTrue(show(checkout) + Jobs.toasts(), waitFor(checkout::isFinishing));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(checkout).getResultCode());
    }

    /** A wrong payment password is refused and nothing is paid. */
    @Test
    public void refusedPaymentPassword() throws Exception {
        Jobs.loginZhang();
        CheckoutActivity checkout = checkout("15.00", "PD-2");
        Object presenter = Jobs.invoke(checkout, "getPresenter");
        // A wrong password must show the error toast and leave the screen open.
        Jobs.invoke(presenter, "fetchToken", "000000");
        assertTrue(show(checkout) + Jobs.toasts(), Jobs.toasted("支付密码错误"));
        assertTrue(!checkout.isFinishing());
    }

    /** A balance reply without a value leaves the whole order to the payment channel. */
    @Test
    public void checkoutWithoutBalanceValue() throws Exception {
        Jobs.loginZhang();
        CheckoutActivity checkout = checkout("20.00", "PD-3");
        // An empty Balance object is handed straight to getBalanceSuccess, together with false.
        Jobs.invoke(checkout, "getBalanceSuccess", new com.torlerio.convenie.home.bean.BalanceEntity.Balance(), false);
        // With no balance value, the whole 20.00 order is shown as the amount to pay: "20.00元".
        assertEquals("20.00元", Jobs.text(checkout, R.id.tv_pay_amount));
    }

    /** The hub shows the hospital account's balance left over, and returns it to the wallet; then none is left. */
    @Test
    public void transferHubReturnsHospitalBalance() throws Exception {
        Jobs.loginZhang();
        TransferListActivity hub = Jobs.start(TransferListActivity.class);
        // Asks the server for the hospital account's balance; a dialog offering 35 is expected.
        hub.getRecentHosp();
        boolean shown = waitFor(() -> StartSupport.latestDialog() != null && StartSupport.show(StartSupport.latestDialog()).contains("35"));
        assertTrue(Jobs.toasts() + " dialog: " + (StartSupport.latestDialog() == null ? null : StartSupport.show(StartSupport.latestDialog())), shown);
        // Starts the transfer back to the wallet; the dialog text changes once the transfer is
        // done.
        Jobs.invoke(hub, "hospBalanceTrans");
        assertTrue(waitFor(() -> StartSupport.show(StartSupport.latestDialog()).contains("已转出")));
        // all of it returned: nothing (0.00) is left to offer
        hub.getRecentHosp();
        assertTrue(Jobs.toasts(), Jobs.toasted("暂无充足余额转出"));
    }

    /** A scanned payee code opens the transfer; the password sends the money. */
    @Test
    public void scanAndTransferToPerson() throws Exception {
        Jobs.loginZhang();
        // The payee's card number is AES-encrypted into the code's transferTo parameter.
        String code = "https://app.example/pay?transferTo=" + AES.encrypt("YOUR_AES_KEY", "D35020000002");
        // The scan result is handed in through the intent extra, so no camera is involved.
        SesActivity scan = Jobs.start(SesActivity.class, new Intent().putExtra("scan.result", code));
        // settle gives the scan screen time to handle the code and start the transfer screen.
        StartSupport.settle();
        TransferPersonActivity transfer = openNext(TransferPersonActivity.class);
        assertNotNull(transfer);
        // mUserInfo holds the payee looked up from the server and is needed before sending.
        assertTrue(waitFor(() -> Reflect.get(transfer, "mUserInfo") != null));
        Jobs.type(transfer, R.id.transfer_person_amount, "5");
        // The password is passed directly; success is seen as SuccessActivity being started.
        transfer.feathToken("123456");
        assertTrue(waitFor(() -> openNext(SuccessActivity.class) != null));
    }

    /** The payment password changes with the old one. */
    @Test
    public void changePaymentPassword() {
        // Logs in by token as a different seeded account; 223344 is typed below as its current
        // password.
        Jobs.loginAs("tk1007seed");
        ChangeTranPwdActivity change = Jobs.start(ChangeTranPwdActivity.class);
        StartSupport.settle();
        Jobs.type(change, R.id.change_tran_pwd_old, "223344");
        Jobs.type(change, R.id.change_tran_pwd_new, "112233");
        Jobs.type(change, R.id.change_tran_pwd_confirm, "112233");
        change.feathToken();
        // Either the screen finishing or a toast containing the success text counts as a pass.
        assertTrue(waitFor(change::isFinishing) || Jobs.toasted("成功"));
    }

    /** The bills and the month's statement. */
    @Test
    public void bills() {
        Jobs.loginZhang();
        BillActivity bills = Jobs.start(BillActivity.class);
        assertTrue(show(bills) + Jobs.toasts(), waitFor(() -> show(bills).contains("示例省立医院")));
        // The toolbar's right icon must open the channel picker for the statement.
        Jobs.click(bills, R.id.iv_tool_bar_right);
        assertTrue(Jobs.toasts(), waitFor(() -> StartSupport.latestDialog() != null && show(StartSupport.latestDialog()).contains("请选择渠道")));
    }

    /** Bills: after the screen is recreated, the filters reach the pages the pager shows, each with its type. */
    @Test
    public void billPagesAfterRecreate() {
        Jobs.loginZhang();
        org.robolectric.android.controller.ActivityController<BillActivity> screen = org.robolectric.Robolectric.buildActivity(BillActivity.class).setup();
        try {
            // recreate destroys and rebuilds the screen as a configuration change would, and the
            // rebuilt pager must still hold its pages.
            screen.recreate();
            // fragments is the screen's own page list; the second page must be attached and carry
            // the type "02".
            java.util.List<?> pages = (java.util.List<?>) Reflect.get(screen.get(), "fragments");
            assertTrue(((androidx.fragment.app.Fragment) pages.get(1)).isAdded());
            assertEquals("02", Reflect.get(pages.get(1), "mType"));
        } finally {
            // Waits until the shared client has no calls running before tearing the screen down,
            // so that no reply arrives after it is destroyed.
            StartSupport.waitFor(() -> com.kaozhibao.mylibrary.network.NetworkConfig.getClient().dispatcher().runningCallsCount() == 0);
            screen.pause().stop().destroy();
        }
    }

    /** The bank cards, and adding one with the SMS code. */
    @Test
    public void bankCards() throws Exception {
        Jobs.loginZhang();
        CardActivity cards = Jobs.start(CardActivity.class);
        assertTrue(show(cards) + Jobs.toasts(), waitFor(() -> show(cards).contains("中国工商银行")));
        CardAddActivity add = Jobs.start(CardAddActivity.class);
        Jobs.type(add, R.id.activity_card_add_no, "6227000000005678");
        // Looks the bank type up for the number; mBankType is set once the reply arrives.
        add.getBankType("6227000000005678");
        assertTrue(waitFor(() -> Reflect.get(add, "mBankType") != null));
        Jobs.type(add, R.id.activity_card_add_phone, "13800000001");
        // Clears codes sent earlier to this phone, so the check below sees only the code from this
        // request.
        Jobs.clearSms("13800000001");
        add.getMessage();
        // AccountServices records the codes it sends, so the test reads the code from the server
        // rather than from an SMS.
        assertTrue(show(add) + Jobs.toasts(), waitFor(() -> AccountServices.smsCodeOf("13800000001") != null));
        Jobs.type(add, R.id.card_add_code, AccountServices.smsCodeOf("13800000001"));
        add.addBankCard();
        // Either the screen finishing or a success toast counts as the card being added.
        assertTrue(show(add) + Jobs.toasts(), waitFor(add::isFinishing) || Jobs.toasted("成功"));
    }

    /** A card the server sends without bank info still opens its detail screen with the holder and number. */
    @Test
    public void cardDetailWithoutBankInfo() {
        Jobs.loginZhang();
        // Only the holder and number are set, and no bank fields are set.
        com.torlerio.convenie.mine.bean.BankCard card = new com.torlerio.convenie.mine.bean.BankCard();
        card.setAccountName("张三");
        card.setAccountNo("6222000000001234");
        // Passed as the "BankCard" extra; the screen must show both values even without bank info.
        Activity detail = Jobs.start(com.torlerio.convenie.mine.activity.CardDetailActivity.class, new Intent().putExtra("BankCard", card));
        assertEquals("张三", Jobs.text(detail, R.id.card_detail_name));
        assertEquals("6222000000001234", Jobs.text(detail, R.id.card_detail_cardno));
    }

    /** The loan route opens the loan screen. */
    @Test
    public void loanRoute() {
        // This class has no @Before, so the app is started here, and ARouter is initialised with
        // the application before a route is built.
        StartSupport.startApp();
        ARouter.init(RuntimeEnvironment.getApplication());
        // Without a context the route starts the screen from the application, so the intent is
        // read from the started-activity queue.
        ARouter.getInstance().build("/convenie/LoanActivity").navigation();
        Intent next = StartSupport.nextStarted();
        assertNotNull(next);
        assertEquals(LoanActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Reporting the card lost, then lifting it with the card and ID numbers. */
    @Test
    public void lossAndLift() {
        // Logs in by token as a separate seeded account whose card is reported lost and then
        // lifted.
        Jobs.loginAs("tk1008seed");
        LossSetActivity set = Jobs.start(LossSetActivity.class);
        // Reporting the card lost must change the session's card status to "02"; lifting it with
        // the matching ID and card numbers must restore "01".
        set.changeAccountState();
        assertTrue(waitFor(() -> "02".equals(UserSession.getInstance().getCardStatus())));
        LossLiftActivity lift = Jobs.start(LossLiftActivity.class);
        Jobs.type(lift, R.id.loss_set_idno, "350102198407071236");
        Jobs.type(lift, R.id.loss_set_card, "D35010000008");
        lift.changeAccountState();
        assertTrue(waitFor(() -> "01".equals(UserSession.getInstance().getCardStatus())));
    }

    /** Money to a family member picked from the family list. */
    @Test
    public void transferToFamilyMember() {
        Jobs.loginZhang();
        com.torlerio.convenie.home.activity.TransferFamilyListActivity family = Jobs.start(com.torlerio.convenie.home.activity.TransferFamilyListActivity.class);
        assertTrue(show(family) + Jobs.toasts(), waitFor(() -> show(family).contains("王小明")));
        // familyVOS holds the loaded members; the first is passed to the transfer screen as the
        // Serializable "familyVO" extra.
        java.util.List<?> members = (java.util.List<?>) Reflect.get(family, "familyVOS");
        com.torlerio.convenie.home.activity.TransferFamilyActivity transfer = Jobs.start(com.torlerio.convenie.home.activity.TransferFamilyActivity.class,
                new Intent().putExtra("familyVO", (java.io.Serializable) members.get(0)));
        Jobs.type(transfer, R.id.transfer_family_amount, "3");
        transfer.feathToken("123456");
        // Success again shows up as SuccessActivity being started.
        assertTrue(Jobs.toasts(), waitFor(() -> openNext(SuccessActivity.class) != null));
    }
}
