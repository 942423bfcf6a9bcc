/*
 * DriveController is tested against an AidlService hosted in the same process: the shadow
 * application hands that service's binder to any bind request matching the driver intent, so the
 * controller's connection talks to it directly. The steps depend on their order. Card reads return
 * null before binding. bindService only completes once the main looper is idled. AidlService's
 * static seeding methods (insertCard, insertBankCard, putFinger, putImage, setPaper) must run
 * before the matching controller read. printed() and beeps() then report what the controller sent.
 */
package com.lorvivan.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.fzx.ylzdriveservice.aidlservice.AidlService;
import com.lorvivan.ylzdrive.service.card.BankCardInfo;
import com.lorvivan.ylzdrive.service.card.CardInfo;
import com.lorvivan.ylzdrive.service.finger.FingerBean;
import com.lorvivan.ylzdrive.service.print.PrinterOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** DriveController bound to the driver service, reading a card the run inserted and printing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriveControllerTest {

    @Test
    public void bindsReadsTheInsertedCardAndPrintsWhilePaperLasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the driver app is another package on the terminal: Robolectric binds a foreign service only when
        // told which one answers the intent, so the stand-in service (declared in the manifest) is installed here
        Intent intent = new Intent("com.fzx.ylzdriveservice.aidlservice.AidlService").setPackage("com.fzx.ylzdriveservice");
        // setupService runs the service's creation lifecycle first, so the binder returned by
        // onBind is ready before it is registered with the shadow.
        AidlService host = Robolectric.setupService(AidlService.class);
        // Binding reaches host only for an intent matching this one, so the action and package
        // here must stay in step with the intent DriveController binds with.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.fzx.ylzdriveservice", AidlService.class.getName()), host.onBind(intent));
        DriveController drive = DriveController.getInstance(app);
        // The 1000 passed here is the same argument the later reads use; with no connection yet
        // the controller is expected to answer null rather than block or throw.
        assertNull("not connected yet: the fallback", drive.getCardInfo(1000));

        drive.bindService();
        // The connection callback is posted to the main looper, so isBound only turns true after
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drive.isBound());

        CardInfo card = new CardInfo();
        card.setName("王五");
        card.setIdNo("350102199001011234");
        // Seeding is static, on the AidlService class rather than on host, and it must happen
        // before openDevice so the opened device already reports a card.
        AidlService.insertCard(card);
        drive.openDevice();
        assertTrue(drive.isServiceReady());
        assertTrue(drive.isCardInserted());
        assertEquals("王五", drive.getCardInfo(1000).getName());
        assertEquals("350102199001011234", drive.readCurrentCard().getIdNo());
        drive.ejectCard();
        assertFalse(drive.isCardInserted());
        BankCardInfo bank = new BankCardInfo();
        AidlService.insertBankCard(bank);
        FingerBean finger = new FingerBean();
        AidlService.putFinger(finger);
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        AidlService.putImage(photo);
        // assertSame requires each seeded object to come back as the very same instance, not an
        // equal copy.
        assertSame(bank, drive.readBankCard(1000));
        assertSame(finger, drive.getFingerInfo(1000));
        assertSame(photo, drive.captureImage());

        PrinterOption receipt = new PrinterOption();
        receipt.setContent("挂号凭条");
        receipt.setCopies(2);
        // A receipt of two copies is accepted while paper is present.
        assertEquals(AidlService.PRINT_OK, drive.printReceipt(receipt));
        AidlService.setPaper(false);
        assertFalse(drive.hasPaper());
        // With paper switched off the same receipt is refused with PRINT_NO_PAPER rather than an
        // exception.
        assertEquals(AidlService.PRINT_NO_PAPER, drive.printReceipt(receipt));
        // The count of two is taken after one accepted and one refused call.
        assertEquals(2, AidlService.printed().size());
        drive.beep();
        assertEquals(1, AidlService.beeps());
    }
}
