/* Stand-in for the driver service app com.fzx.ylzdriveservice (not served here; a kiosk/terminal device host):
 * the service that DriveController binds (action com.fzx.ylzdriveservice.aidlservice.AidlService), answering from its own
 * device state, which a run sets through the static feed methods: insertCard, insertBankCard, putFinger, putImage
 * and setPaper. */
package com.fzx.ylzdriveservice.aidlservice;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.lorvivan.ylzdrive.service.AidlServiceStub;
import com.lorvivan.ylzdrive.service.card.BankCardInfo;
import com.lorvivan.ylzdrive.service.card.CardInfo;
import com.lorvivan.ylzdrive.service.finger.FingerBean;
import com.lorvivan.ylzdrive.service.print.PrinterOption;

import java.util.ArrayList;
import java.util.List;

public class AidlService extends Service {
    /** print(): 0 printed, 1 no paper, 2 nothing to print. */
    public static final int PRINT_OK = 0, PRINT_NO_PAPER = 1, PRINT_EMPTY = 2;
    /** hasFeature(): the device's parts, 1 id card, 2 bank card, 3 fingerprint, 4 printer, 5 camera. */
    private static final int FEATURE_ID_CARD = 1, FEATURE_CAMERA = 5;

    // the device's state: what a run fed it
    private static CardInfo card;
    private static BankCardInfo bankCard;
    private static FingerBean finger;
    private static Bitmap image;
    private static boolean paper = true;
    private static final List<String> printed = new ArrayList<>();
    private static int beeps;
    // and what the calls did to it
    private static CardInfo lastCard;
    private static boolean open, reading;

    public static synchronized void insertCard(CardInfo c) { card = c; }
    public static synchronized void insertBankCard(BankCardInfo c) { bankCard = c; }
    /** The fingerprint every fingerprint read returns. */
    public static synchronized void putFinger(FingerBean f) { finger = f; }
    /** The picture the camera takes. */
    public static synchronized void putImage(Bitmap b) { image = b; }
    public static synchronized void setPaper(boolean present) { paper = present; }
    /** What the printer printed, one entry a copy. */
    public static synchronized List<String> printed() { return new ArrayList<>(printed); }
    public static synchronized int beeps() { return beeps; }

    private final AidlServiceStub binder = new AidlServiceStub() {
        @Override public int print(PrinterOption option) {
            synchronized (AidlService.class) {
                if (!paper) return PRINT_NO_PAPER;
                if (option == null || option.getContent() == null || option.getContent().isEmpty()) return PRINT_EMPTY;
                for (int i = 0; i < Math.max(1, option.getCopies()); i++) printed.add(option.getContent());
                return PRINT_OK;
            }
        }
        @Override public CardInfo readCardInfo(long timeOut) { return readCard(); }
        @Override public CardInfo readCardByNo(long timeOut) { return readCard(); }
        @Override public FingerBean getFingerprint(int timeOut) { return finger(); }
        @Override public boolean setConfig(int a, int b, int c) { return true; }
        @Override public boolean hasFeature(int feat) { return feat >= FEATURE_ID_CARD && feat <= FEATURE_CAMERA; }
        @Override public BankCardInfo readBankCard(long timeOut) {
            synchronized (AidlService.class) { return bankCard; }
        }
        @Override public boolean isDeviceReady() {
            synchronized (AidlService.class) { return open; }
        }
        @Override public boolean isBusy() {
            synchronized (AidlService.class) { return reading; }
        }
        @Override public String getVersion() { return "1.0.0"; }
        @Override public String getSerialNumber() { return "YLZ-STANDIN-0001"; }
        @Override public CardInfo getLastCard() {
            synchronized (AidlService.class) { return lastCard; }
        }
        @Override public void startReading() {
            synchronized (AidlService.class) { reading = true; }
        }
        @Override public void stopReading() {
            synchronized (AidlService.class) { reading = false; }
        }
        @Override public void resetDevice() {
            synchronized (AidlService.class) { reading = false; lastCard = null; }
        }
        @Override public void ejectCard() {
            synchronized (AidlService.class) { card = null; }
        }
        @Override public String getDeviceId() { return "standin-device"; }
        @Override public void openDevice() {
            synchronized (AidlService.class) { open = true; }
        }
        @Override public boolean isCardInserted() {
            synchronized (AidlService.class) { return card != null; }
        }
        @Override public boolean isPinSet() { return false; }
        /** 0 ready; 1 not opened; 2 no paper. */
        @Override public int getStatusCode() {
            synchronized (AidlService.class) { return !open ? 1 : !paper ? 2 : 0; }
        }
        @Override public int getBatteryLevel() { return 100; }
        @Override public void calibrate() { }
        @Override public FingerBean readFingerprint() { return finger(); }
        @Override public void cancelOperation() {
            synchronized (AidlService.class) { reading = false; }
        }
        @Override public FingerBean captureFingerprint() { return finger(); }
        @Override public Bitmap captureImage() {
            synchronized (AidlService.class) { return image; }
        }
        @Override public boolean hasPaper() {
            synchronized (AidlService.class) { return paper; }
        }
        @Override public void beep() {
            synchronized (AidlService.class) { beeps++; }
        }
    };

    private static synchronized FingerBean finger() {
        return finger;
    }

    private static synchronized CardInfo readCard() {
        if (card != null) lastCard = card;
        return card;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
