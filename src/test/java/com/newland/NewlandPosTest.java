/*
 * Tests the SDK's device manager and its modules against a NewlandPos terminal under Robolectric.
 * Each test starts from a manager connected in connect() through NewlandPos.Driver and destroyed
 * in disconnect(). Input goes in before the call that reads it: cards, keys and typed amounts
 * through pos, barcodes through ScanFeed. Output is read back from pos as screen lines and beeps.
 * Modules come from getStandardModule on the manager's device, or are built directly on pos cast
 * to DeviceCommManager. Listener results reach the test thread through CountDownLatch and
 * AtomicReference, or by polling with short sleeps.
 */
package com.newland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.newland.info.DeviceInfo;
import android.newland.scan.ScanFeed;
import android.os.Handler;

import com.newland.device.card.CardReadRequest;
import com.newland.device.module.buzzer.BuzzerModule;
import com.newland.emv.EmvRequest;
import com.newland.me.DeviceManager;
import com.newland.me.emv.ContactEmvModule;
import com.newland.me.manager.DeviceManagerImpl;
import com.newland.mtype.ConnectionCloseEvent;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceModule;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.module.common.buzzer.Buzzer;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtype.module.common.cardreader.CardReaderResult;
import com.newland.mtype.module.common.emv.AppRecord;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvModule;
import com.newland.mtype.module.common.emv.EmvProcessor;
import com.newland.mtype.module.common.emv.EmvTimedProcessor;
import com.newland.mtype.module.common.emv.EmvTransactionListener;
import com.newland.mtype.module.common.f.KeyboardReadingEvent;
import com.newland.mtype.module.common.g.ScannerFactory;
import com.newland.mtype.module.common.iccard.ICCardModule;
import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardSlotState;
import com.newland.mtype.module.common.iccard.ICCardType;
import com.newland.mtype.module.common.g.ScannerDevice;
import com.newland.mtype.module.common.g.ScannerListener;
import com.newland.mtype.module.common.keyboard.InputResult;
import com.newland.mtype.module.common.keyboard.KeyboardModule;
import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtype.module.common.lcd.LcdModule;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuItem;
import com.newland.mtype.module.common.pin.KeyInfo;
import com.newland.mtype.util.ByteUtils;
import com.newland.mtype.util.HexUtils;
import com.newland.mtypex.DeviceCommManager;
import com.newland.mtypex.ModuleManager;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.command.DeviceCommand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import pos.NewlandPos;

/** The Newland SDK's modules on the POS terminal stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewlandPosTest {
    /**
     * Set on whatever thread delivers the close event and read by the test thread, so an
     * AtomicReference gives the test a visible value without locking; it stays null until a close
     * event arrives.
     */
    private final AtomicReference<ConnectionCloseEvent> closed = new AtomicReference<>();
    private DeviceManager manager;
    private NewlandPos pos;

    @Before
    public void connect() throws Exception {
        // The manager is a process-wide singleton, so each test re-inits it here and destroy() in
        // disconnect() releases it before the next test.
        manager = DeviceManagerImpl.getInstance();
        // The driver is named by class, not passed as an instance. The close callback only records
        // the event, and its null UI handler means no handler is supplied for delivering it.
        manager.init(RuntimeEnvironment.getApplication(), NewlandPos.Driver.class.getName(), new NewlandPos.Params(),
                new ResultCallback<ConnectionCloseEvent>() {
                    @Override
                    public void onEvent(ConnectionCloseEvent event, Handler handler) {
                        closed.set(event);
                    }

                    @Override
                    public Handler getUIHandler() {
                        return null;
                    }
                });
        manager.connect();
        // Read only after connect(), so the tests reach pos once the manager reports a connection.
        // Cards, keys and screen lines in every test go through this one instance.
        pos = NewlandPos.current();
    }

    @After
    public void disconnect() {
        // Runs even when a test has already disconnected, as managerConnectsAndDisconnects does.
        manager.destroy();
    }

    @Test
    public void managerConnectsAndDisconnects() throws Exception {
        assertEquals(DeviceManager.DeviceConnState.CONNECTED, manager.getDeviceConnState());
        assertEquals(1, manager.getDriverMajorVersion());
        manager.disconnect();
        assertEquals(DeviceManager.DeviceConnState.DISCONNCECTED, manager.getDeviceConnState());
        // The close event can arrive after disconnect() returns, so this polls up to 50 times at
        // 20 ms, about 1 s, before the next line reads it. If it never arrives, closed.get() is
        // null and the assertion fails with a NullPointerException.
        for (int i = 0; i < 50 && closed.get() == null; i++) Thread.sleep(20);
        assertTrue(closed.get().isSuccess());
        assertNull(manager.getDevice());
    }

    @Test
    public void cardReaderReadsTheSwipedCard() throws Exception {
        CardReader reader = (CardReader) manager.getDevice().getStandardModule(ModuleType.COMMON_CARDREADER);
        // The card is presented before openCardReader, which then finds it waiting instead of
        // blocking for the 5 s timeout.
        pos.present(new NewlandPos.Card(ModuleType.COMMON_SWIPER, "6228480402564890018", "2512", "201", null));
        CardReaderResult result = reader.openCardReader("请刷卡", new ModuleType[]{ModuleType.COMMON_SWIPER,
                ModuleType.COMMON_ICCARDREADER}, null, true, false, 5, TimeUnit.SECONDS);
        // The 19-digit PAN comes back masked: the first six and last four digits are kept and the
        // nine between become asterisks, so "6228480402564890018" reads as "622848*********0018".
        assertEquals("622848*********0018", result.getAccount().getAcctNo());
        assertEquals("2512", result.getExpiryDate());
        // openCardReader puts its prompt on the screen, and pos.screen() returns the lines shown
        // as a list.
        assertEquals(Arrays.asList("请刷卡"), pos.screen());
        // The first card was taken by the read above, so this read finds nothing and returns null
        // after its 1 s timeout.
        assertNull("nothing presented: times out", reader.openCardReader("请刷卡",
                new ModuleType[]{ModuleType.COMMON_SWIPER}, null, true, false, 1, TimeUnit.SECONDS));

        // an inserted IC card: power on, then an APDU
        pos.present(new NewlandPos.Card(ModuleType.COMMON_ICCARDREADER, "6217000010001234567", "2612", "220", null)
                .answer("00A404000E315041592E5359532E4444463031", "6F1A9000"));
        ICCardModule icc = (ICCardModule) manager.getDevice().getStandardModule(ModuleType.COMMON_ICCARDREADER);
        // Presenting an IC-reader card makes slot IC1 report CARD_INSERTED. powerOn must come
        // before transmitApdu, and the APDU is answered with the response registered through
        // answer().
        assertEquals(ICCardSlotState.CARD_INSERTED, icc.checkSlotsState().get(ICCardSlot.IC1));
        assertNotNull(icc.powerOn(ICCardSlot.IC1, ICCardType.CPUCARD));
        assertEquals("6F1A9000", HexUtils.toHexString(icc.transmitApdu(ICCardSlot.IC1, ICCardType.CPUCARD,
                ByteUtils.toBytes("00A404000E315041592E5359532E4444463031"), 5, TimeUnit.SECONDS)));

        // the same card through command 1102 on the wire
        pos.present(new NewlandPos.Card(ModuleType.COMMON_SWIPER, "6228480402564890018", "2512", "201", null));
        CardReadRequest request = new CardReadRequest(new ModuleType[]{ModuleType.COMMON_SWIPER}, 30, "请刷卡", (byte) -1,
                "BY_UNIONPAY_MODEL", new KeyInfo(1), new byte[6], new byte[0], new byte[0], new byte[0]);
        // Sends the raw request through pos as a DeviceCommManager, bypassing the module layer.
        // The result is cast to SwipeResult because only the swiper was requested, and it also
        // carries the service code "201" given when the card was presented.
        CardReadRequest.SwipeResult swipe = (CardReadRequest.SwipeResult) ((DeviceCommManager) pos).send(request);
        assertEquals("622848*********0018", swipe.getSwiperInfo().getAcctNo());
        assertEquals("201", swipe.getServiceCode());
    }

    @Test
    public void emvTransactionTellsEachStep() throws Exception {
        pos.present(new NewlandPos.Card(ModuleType.COMMON_ICCARDREADER, "6217000010001234567", "2612", "220", "ZHANG"));
        EmvModule emv = (EmvModule) manager.getDevice().getStandardModule(ModuleType.COMMON_EMV);
        final StringBuilder steps = new StringBuilder();
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<EmvData> data = new AtomicReference<>();
        // Each callback appends a marker, so the expected string records which steps ran and in
        // what order. onStep appends nothing and onComplete only releases the latch. An error or
        // abort also releases the latch but adds text that makes the equality check below fail.
        EmvProcessor processor = emv.createProcessorWithListener(new EmvTransactionListener() {
            public void onStart(EmvProcessor p, EmvData d) { steps.append("start,"); }
            public void onError(EmvProcessor p, Exception e) { steps.append("error:").append(e); done.countDown(); }
            public void onComplete(EmvData d) { done.countDown(); }
            public void onResult(boolean success, EmvData d) { steps.append("result,"); data.set(d); }
            public void onStep(EmvProcessor p, EmvData d) { }
            public void onCardRead(EmvProcessor p, EmvData d) { steps.append("card,"); }
            public void onPinInput(EmvProcessor p, EmvData d) { steps.append("pin,"); }
            public void onAbort(EmvProcessor p, EmvData d) { steps.append("abort"); done.countDown(); }
        });
        processor.setAmount(new BigDecimal("12.50"));
        processor.startProcess();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("start,card,pin,result,", steps.toString());
        assertEquals("6217000010001234567", data.get().getPan());
        // The amount authorised is given in minor units: 12.50 becomes "1250".
        assertEquals("1250", data.get().getAmountAuthorized());
        List<AppRecord> log = emv.getRecords();
        assertEquals(1, log.size());
        // The stored record holds the amount as 6 bytes whose hex reads the minor-unit value
        // padded with zeros to 12 digits: 12.50 becomes "000000001250". The log holds exactly one
        // record, the one from this transaction.
        assertEquals("000000001250", HexUtils.toHexString(log.get(0).getAmountAuth()));

        // The QPBOC module is cast to EmvTimedProcessor, whose startAmountProcess blocks and
        // returns the EmvData directly instead of reporting through a listener.
        EmvTimedProcessor qpboc = (EmvTimedProcessor) manager.getDevice().getStandardModule(ModuleType.COMMON_QPBOC);
        pos.present(new NewlandPos.Card(ModuleType.COMMON_RFCARDREADER, "6217000010007654321", "2612", "220", null));
        EmvData tap = qpboc.startAmountProcess(new BigDecimal("3.00"), 5, TimeUnit.SECONDS);
        assertEquals("6217000010007654321", tap.getPan());
        assertEquals("300", tap.getAmountAuthorized());
    }

    @Test
    public void anEmvRequestsOwnTimeoutEndsAStepTheKernelDoesNotAnswer() throws Exception {
        // a kernel that never answers: each command waits out the timeout it is sent with
        final ModuleManager silent = new ModuleManager() {
            // Without its own timeout, a command waits 30 s before failing.
            public CommandResponse send(DeviceCommand command) { return send(command, 30, TimeUnit.SECONDS); }
            public CommandResponse send(DeviceCommand command, long timeout, TimeUnit unit) {
                // Sleeps for the timeout it was given, so how long a step lasts shows which
                // timeout the caller passed. If interrupted, it restores the interrupt flag and
                // still throws.
                try { unit.sleep(timeout); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
                throw new DeviceRTException(-104, "timed out");
            }
        };
        // Every module type asked for gets a new ContactEmvModule over the silent manager, so the
        // request's commands all reach it.
        Device terminal = new Device() {
            public DeviceModule getStandardModule(ModuleType type) { return new ContactEmvModule(silent); }
            public void destroy() { }
        };
        final CountDownLatch failed = new CountDownLatch(1);
        final AtomicReference<Exception> error = new AtomicReference<>();
        new EmvRequest(terminal, 1, new EmvTransactionListener() {
            public void onStart(EmvProcessor p, EmvData d) { }
            public void onError(EmvProcessor p, Exception e) { error.set(e); failed.countDown(); }
            public void onComplete(EmvData d) { }
            public void onResult(boolean success, EmvData d) { }
            public void onStep(EmvProcessor p, EmvData d) { }
            public void onCardRead(EmvProcessor p, EmvData d) { }
            public void onPinInput(EmvProcessor p, EmvData d) { }
            public void onAbort(EmvProcessor p, EmvData d) { }
        }).start(new BigDecimal("12.50"));
        // Passing within 10 s shows the request sent its own short timeout with the command. With
        // the 30 s default of the one-argument send, the latch would expire first.
        assertTrue("the 1 s step timeout ends the step", failed.await(10, TimeUnit.SECONDS));
        // The DeviceRTException thrown by the silent manager reaches onError with its message
        // unchanged.
        assertEquals("timed out", error.get().getMessage());
    }

    @Test
    public void keyboardReadsKeysAndAmounts() throws Exception {
        KeyboardModule keyboard = (KeyboardModule) manager.getDevice().getStandardModule(ModuleType.COMMON_KEYBOARD);
        // The key is queued before readKey, so the read returns it at once instead of waiting out
        // its 2 s.
        pos.press('7');
        assertEquals('7', keyboard.readKey(2, TimeUnit.SECONDS));

        pos.type("12.50");
        final CountDownLatch got = new CountDownLatch(1);
        final AtomicReference<InputResult<BigDecimal>> amount = new AtomicReference<>();
        keyboard.inputPrimaryValue(DispType.NORMAL, "请输入金额", "", 1, 8, 5, TimeUnit.SECONDS,
                new DeviceEventListener<InputResult<BigDecimal>>() {
                    public void onEvent(InputResult<BigDecimal> event, Handler handler) { amount.set(event); got.countDown(); }
                    public Handler getUIHandler() { return null; }
                });
        assertTrue(got.await(5, TimeUnit.SECONDS));
        assertTrue(amount.get().isSuccess());
        // BigDecimal.equals compares scale, so the typed "12.50" must come back with two decimals;
        // 12.5 would fail this check.
        assertEquals(new BigDecimal("12.50"), amount.get().getValue());

        // the PIN pad's own keyboard module: the amount typed is the finished input
        pos.type("8.80");
        final CountDownLatch typed = new CountDownLatch(1);
        final AtomicReference<KeyboardReadingEvent<BigDecimal>> entered = new AtomicReference<>();
        // This KeyboardModule class is built directly on pos and reports through a ResultCallback
        // whose event carries the value in getResultValue().
        new com.newland.keyboard.KeyboardModule(pos).inputAmount(DispType.NORMAL, "请输入金额", "", 1, 8, 5, TimeUnit.SECONDS,
                new ResultCallback<KeyboardReadingEvent<BigDecimal>>() {
                    public void onEvent(KeyboardReadingEvent<BigDecimal> event, Handler handler) { entered.set(event); typed.countDown(); }
                    public Handler getUIHandler() { return null; }
                });
        assertTrue(typed.await(5, TimeUnit.SECONDS));
        assertTrue(entered.get().isSuccess());
        assertEquals(new BigDecimal("8.80"), entered.get().getResultValue());
    }

    @Test
    public void lcdShowsLinesAndMenus() {
        LcdModule lcd = (LcdModule) manager.getDevice().getStandardModule(ModuleType.COMMON_LCD);
        lcd.showMessage("欢迎使用\n请插卡");
        // showMessage splits its text at the newline into separate screen lines.
        assertEquals(Arrays.asList("欢迎使用", "请插卡"), pos.screen());
        List<MenuItem> items = Arrays.asList(new MenuItem("pay", "消费"), new MenuItem("refund", "退货"));
        // The key is queued before the menu opens. Pressing '2' selects the second item, so the
        // chosen id is "refund".
        pos.press('2');
        MenuItem chosen = lcd.selectMenuItem(new Menu("主菜单", items), 5, TimeUnit.SECONDS);
        assertEquals("refund", chosen.getId());
        lcd.clearScreen();
        // After clearScreen, screen() returns an empty list rather than null.
        assertTrue(pos.screen().isEmpty());
    }

    @Test
    public void scannerReturnsWhatWasFed() throws Exception {
        ScannerFactory factory = (ScannerFactory) manager.getDevice().getStandardModule(ModuleType.COMMON_BARCODESCANNER);
        ScannerDevice scanner = factory.getDefaultScanner();
        scanner.bind(RuntimeEnvironment.getApplication());
        // The code is fed before startScan, and the scan still delivers it.
        ScanFeed.feed("6901234567892");
        final CountDownLatch scanned = new CountDownLatch(1);
        final AtomicReference<String[]> codes = new AtomicReference<>();
        scanner.startScan(3, TimeUnit.SECONDS, new ScannerListener() {
            public void onScanned(String[] value) { codes.set(value); scanned.countDown(); }
            public void onCancel() { }
        });
        assertTrue(scanned.await(3, TimeUnit.SECONDS));
        // onScanned receives an array, and the fed code arrives as its first element.
        assertEquals("6901234567892", codes.get()[0]);
        scanner.close();
    }

    @Test
    public void qpbocSendsAnAmountAboveTheIntRangeInFull() {
        pos.present(new NewlandPos.Card(ModuleType.COMMON_RFCARDREADER, "6217000010007654321", "2612", "220", null));
        // 30000000.00 is 3000000000 in minor units, above Integer.MAX_VALUE (2147483647). The full
        // digits coming back shows the amount was not cut to an int on the way.
        EmvData tap = new com.newland.device.module.emv.QpbocModule((DeviceCommManager) pos)
                .startAmountProcess(new BigDecimal("30000000.00"), 5, TimeUnit.SECONDS);
        assertEquals("3000000000", tap.getAmountAuthorized());
    }

    /** A driver during whose connect the manager is told to disconnect. */
    public static class DisconnectedWhileConnecting extends NewlandPos.Driver {
        @Override
        public com.newland.mtype.Device connect(android.content.Context context, com.newland.mtype.conn.DeviceConnParams params,
                                              ResultCallback<ConnectionCloseEvent> closeListener) {
            com.newland.mtype.Device device = super.connect(context, params, closeListener);
            // Disconnects on the same singleton while the driver's connect() is still running,
            // before the manager has stored the device it returns.
            DeviceManagerImpl.getInstance().disconnect();
            return device;
        }
    }

    @Test
    public void aDisconnectDuringConnectLeavesTheManagerDisconnected() throws Exception {
        // Re-inits the manager connected in @Before with this driver, so the connect() below goes
        // through the disconnect-during-connect path.
        manager.init(RuntimeEnvironment.getApplication(), DisconnectedWhileConnecting.class.getName(), new NewlandPos.Params(),
                new ResultCallback<ConnectionCloseEvent>() {
                    public void onEvent(ConnectionCloseEvent event, Handler handler) { }
                    public Handler getUIHandler() { return null; }
                });
        manager.connect();
        // The test passes only if the manager stays disconnected with no device, even though the
        // driver's connect() returned one.
        assertEquals(DeviceManager.DeviceConnState.DISCONNCECTED, manager.getDeviceConnState());
        assertNull(manager.getDevice());
    }

    @Test
    public void aScanAfterASingleShotScanKeepsScanning() throws Exception {
        ScannerDevice scanner = ((ScannerFactory) manager.getDevice().getStandardModule(ModuleType.COMMON_BARCODESCANNER))
                .getDefaultScanner();
        scanner.bind(RuntimeEnvironment.getApplication());
        final CountDownLatch shotEnded = new CountDownLatch(1);
        ScanFeed.feed("6901234567892");
        // The last argument, true, makes this scan end after one result. onCancel firing is how
        // the test knows that shot has finished before the next scan starts.
        scanner.startScanContinuous(2, TimeUnit.SECONDS, new ScannerListener() {
            public void onScanned(String[] value) { }
            public void onCancel() { shotEnded.countDown(); }
        }, true);
        assertTrue(shotEnded.await(3, TimeUnit.SECONDS));
        // Gives the ended scan time to wind down before the next start.
        Thread.sleep(200);

        final List<String> codes = new java.util.concurrent.CopyOnWriteArrayList<>();
        ScanFeed.feed("6901234567892");
        scanner.startScan(3, TimeUnit.SECONDS, new ScannerListener() {
            public void onScanned(String[] value) { codes.addAll(Arrays.asList(value)); }
            public void onCancel() { }
        });
        // Waits up to about 1 s for the first code before feeding the second. The test then
        // asserts that one startScan delivered both codes in order.
        for (int i = 0; i < 50 && codes.isEmpty(); i++) Thread.sleep(20);
        ScanFeed.feed("6901234567885");
        for (int i = 0; i < 50 && codes.size() < 2; i++) Thread.sleep(20);
        assertEquals(Arrays.asList("6901234567892", "6901234567885"), codes);
        scanner.close();
    }

    /**
     * A listener that drops every result, shared by the tests that only care about the scanner's
     * state afterwards.
     */
    private static final ScannerListener IGNORED = new ScannerListener() {
        public void onScanned(String[] value) { }
        public void onCancel() { }
    };

    /**
     * Each call makes a new, bound scanner, so these tests share no scan state with each other or
     * with the manager's scanner.
     */
    private static com.newland.scanner.ScannerDevice boundScanner() {
        com.newland.scanner.ScannerDevice scanner = new com.newland.scanner.ScannerDevice();
        scanner.bind(RuntimeEnvironment.getApplication());
        return scanner;
    }

    @Test
    public void aScanModuleOlderThanRequiredIsNotSupported() {
        // DeviceInfo.ScanModule.model and version are static fields read by isFeatureSupported.
        // They are saved here and restored in finally so later tests see the original module.
        String model = DeviceInfo.ScanModule.model, version = DeviceInfo.ScanModule.version;
        DeviceInfo.ScanModule.model = "SA1";
        DeviceInfo.ScanModule.version = "V1.1.9";
        try {
            assertFalse(new com.newland.scanner.ScannerDevice().isFeatureSupported(1));
        } finally {
            DeviceInfo.ScanModule.model = model;
            DeviceInfo.ScanModule.version = version;
        }
    }

    @Test
    public void aScanThatEndsBeforeItIsStoredLetsTheNextOneStart() throws Exception {
        final com.newland.scanner.ScannerDevice scanner = boundScanner();
        Thread starter = new Thread(() -> scanner.startScan(1, TimeUnit.MILLISECONDS, IGNORED));
        // The test thread holds the scanner's monitor for 300 ms while the starter runs. Any part
        // of startScan that locks the scanner waits until the 1 ms scan has already timed out.
        synchronized (scanner) {
            starter.start();
            Thread.sleep(300);
        }
        starter.join();
        Thread.sleep(300);
        // Reached only if the early-ended scan did not leave the scanner refusing a new start;
        // otherwise startScan would throw and fail the test.
        scanner.startScan(1, TimeUnit.MILLISECONDS, IGNORED);
    }

    @Test
    public void aSingleShotScanThatTimesOutStopsItsResultThread() throws Exception {
        // A single-shot scan with a 100 ms timeout and nothing fed, so it can only end by timing
        // out.
        boundScanner().startScanContinuous(100, TimeUnit.MILLISECONDS, IGNORED, true);
        Thread.sleep(800);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // After 800 ms, no thread of the nested ResultHandlerThread class may still be alive.
            assertFalse(thread.getClass().getName().endsWith("ScannerDevice$ResultHandlerThread"));
        }
    }

    @Test
    public void aScanAfterASingleShotOneAndARejectedStartKeepsScanning() throws Exception {
        com.newland.scanner.ScannerDevice scanner = boundScanner();
        scanner.startScanContinuous(100, TimeUnit.MILLISECONDS, IGNORED, true);
        // Waits past the 100 ms single-shot timeout so that scan has ended before the next start.
        Thread.sleep(500);
        final List<String> codes = new java.util.concurrent.CopyOnWriteArrayList<>();
        ScannerListener listener = new ScannerListener() {
            public void onScanned(String[] value) { codes.addAll(Arrays.asList(value)); }
            public void onCancel() { }
        };
        scanner.startScan(3, TimeUnit.SECONDS, listener);
        try {
            // A second start while a scan runs must throw DeviceRTException; fail() is reached
            // only if it does not.
            scanner.startScanContinuous(3, TimeUnit.SECONDS, listener, true);
            fail();
        } catch (DeviceRTException expected) {
        }
        // After the rejected start, the first scan must still deliver both codes in order.
        ScanFeed.feed("6901234567892");
        for (int i = 0; i < 50 && codes.isEmpty(); i++) Thread.sleep(20);
        ScanFeed.feed("6901234567885");
        for (int i = 0; i < 50 && codes.size() < 2; i++) Thread.sleep(20);
        assertEquals(Arrays.asList("6901234567892", "6901234567885"), codes);
        scanner.close();
    }

    @Test
    public void buzzersBeep() {
        Buzzer buzzer = (Buzzer) manager.getDevice().getStandardModule(ModuleType.COMMON_BUZZER);
        buzzer.startBuzzer(2, 1, 0, 0);
        new BuzzerModule((DeviceCommManager) pos).buzz(3, 2000, 0, 0);
        // startBuzzer(2, ...) records two "buzzer" entries and buzz(3, ...) records three "buzz"
        // entries, in call order.
        assertEquals(Arrays.asList("buzzer", "buzzer", "buzz", "buzz", "buzz"), pos.beeps());
    }
}
