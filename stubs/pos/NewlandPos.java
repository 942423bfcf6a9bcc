/* Stand-in for the Newland POS terminal behind com.newland.* (not served here; a device host): one terminal
 * that answers the SDK's commands from its own state and from what a run feeds it — a card presented (swiped,
 * inserted or tapped), keys pressed, text typed on the PIN pad; it keeps the lines its screen shows and counts
 * its beeps. The scan head is android.newland.scan (ScanFeed). Connect it with DeviceManagerImpl.init(context,
 * NewlandPos.Driver.class.getName(), new NewlandPos.Params(), listener). */
package pos;

import android.content.Context;

import com.newland.device.buzzer.BuzzerSetting;
import com.newland.device.card.CardReadRequest;
import com.newland.device.command.cardreader.InitializeCommand;
import com.newland.device.command.cardreader.ReadCardCommand;
import com.newland.device.command.extension.cardreader.ExtendedReadCardCommand;
import com.newland.me.buzzer.BuzzerModule;
import com.newland.me.cardreader.CardReaderModule;
import com.newland.me.emv.ContactEmvModule;
import com.newland.me.emv.QpbocAmountModule;
import com.newland.me.iccard.IccReaderDevice;
import com.newland.me.keyboard.KeyboardDevice;
import com.newland.me.lcd.LcdDevice;
import com.newland.me.scanner.BarcodeScannerModule;
import com.newland.mtype.ConnectionCloseEvent;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceDriver;
import com.newland.mtype.DeviceModule;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.conn.DeviceConnParams;
import com.newland.mtype.event.ResultCallback;
import com.newland.mtype.module.common.cardreader.CardReadResult;
import com.newland.mtype.module.common.cardreader.CardReaderResult;
import com.newland.mtype.module.common.emv.AidConfig;
import com.newland.mtype.module.common.emv.CertificateInfo;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvTransactionData;
import com.newland.mtype.module.common.iccard.ICCardSlot;
import com.newland.mtype.module.common.iccard.ICCardSlotState;
import com.newland.mtype.module.common.lcd.DisplayCapability;
import com.newland.mtype.module.common.lcd.LcdSettings;
import com.newland.mtype.module.common.lcd.LcdStatus;
import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.ScreenInfo;
import com.newland.mtype.module.common.lcd.ScreenMode;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuItem;
import com.newland.mtype.module.common.swiper.AccountInfo;
import com.newland.mtype.util.ByteUtils;
import com.newland.mtype.util.HexUtils;
import com.newland.mtypex.ConnectionContext;
import com.newland.mtypex.DeviceAdaptor;
import com.newland.mtypex.DeviceCommManager;
import com.newland.mtypex.DeviceContext;
import com.newland.mtypex.ModuleContext;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.command.AbstractHandledCommand;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.command.DeviceCommand;
import com.newland.mtypex.protocol.CommandCodec;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NewlandPos implements Device, ConnectionContext, DeviceAdaptor, DeviceCommManager, DeviceContext, ModuleContext {

    /** How to reach the terminal: it is in this process. */
    public static class Params implements DeviceConnParams {
        @Override
        public String getConnectType() {
            return "local";
        }
    }

    /** The driver DeviceManagerImpl creates by class name. */
    public static class Driver implements DeviceDriver {
        @Override
        public Device connect(Context context, DeviceConnParams params, ResultCallback<ConnectionCloseEvent> closeListener) {
            if (params == null || !"local".equals(params.getConnectType())) {
                throw new DeviceRTException(-100, "no terminal at " + (params == null ? null : params.getConnectType()));
            }
            return NewlandPos.connect(closeListener);
        }

        @Override
        public int getMajorVersion() {
            return 1;
        }

        @Override
        public int getMinorVersion() {
            return 0;
        }
    }

    /** A card a run presents to the terminal: swiped (COMMON_SWIPER), inserted (COMMON_ICCARDREADER) or tapped (COMMON_RFCARDREADER). */
    public static class Card {
        final ModuleType type;
        final String pan;
        final String expiry;
        final String serviceCode;
        final String name;
        final Map<String, String> apdu = new HashMap<>();

        public Card(ModuleType type, String pan, String expiry, String serviceCode, String name) {
            this.type = type;
            this.pan = pan;
            this.expiry = expiry;
            this.serviceCode = serviceCode;
            this.name = name;
        }

        /** The card's answer to an APDU (hex); any other APDU gets 6D00. */
        public Card answer(String apduHex, String responseHex) {
            apdu.put(apduHex.toUpperCase(), responseHex.toUpperCase());
            return this;
        }

        String track2() {
            return pan + "=" + expiry + serviceCode + "0000000000";
        }

        byte[] atr() {
            return ByteUtils.toBytes("3B6800000073C84013009000");
        }
    }

    private static final Charset GBK = Charset.forName("GBK");
    private static final int KEY_CANCEL = 0x1B;
    private static final int KEY_ENTER = 0x0D;
    private static NewlandPos current;

    // what a run feeds the terminal
    private final LinkedBlockingQueue<Card> presented = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<Integer> keys = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<String> typed = new LinkedBlockingQueue<>();
    // its state
    private final List<String> screen = new ArrayList<>();
    private final List<String> beeps = new ArrayList<>();
    private final Map<String, StringBuilder> buffers = new LinkedHashMap<>();
    private final Map<String, java.io.ByteArrayOutputStream> logs = new HashMap<>();
    private final List<AidConfig> aids = new ArrayList<>();
    private final List<CertificateInfo> certificates = new ArrayList<>();
    private final Map<ModuleType, DeviceModule> modules = new EnumMap<>(ModuleType.class);
    private final ResultCallback<ConnectionCloseEvent> closeListener;
    private Card inserted;
    private boolean powered;
    private Menu menu;
    private LcdSettings settings = new LcdSettings(true, 5);
    private boolean displayOn = true;
    private ScreenMode screenMode = ScreenMode.LEFT;
    private EmvData transaction;
    private boolean closed;

    private NewlandPos(ResultCallback<ConnectionCloseEvent> closeListener) {
        this.closeListener = closeListener;
        modules.put(ModuleType.COMMON_LCD, new LcdDevice(this));
        modules.put(ModuleType.COMMON_KEYBOARD, new KeyboardDevice(this));
        modules.put(ModuleType.COMMON_CARDREADER, new CardReaderModule(this));
        modules.put(ModuleType.COMMON_ICCARDREADER, new IccReaderDevice(this));
        modules.put(ModuleType.COMMON_BUZZER, new BuzzerModule(this));
        modules.put(ModuleType.COMMON_EMV, new ContactEmvModule(this));
        modules.put(ModuleType.COMMON_QPBOC, new QpbocAmountModule(this));
        modules.put(ModuleType.COMMON_BARCODESCANNER, new BarcodeScannerModule(this));
    }

    static synchronized NewlandPos connect(ResultCallback<ConnectionCloseEvent> closeListener) {
        current = new NewlandPos(closeListener);
        return current;
    }

    /** The terminal last connected (null before any connection). */
    public static synchronized NewlandPos current() {
        return current;
    }

    // ---- what a run feeds ----

    /** Presents a card: the next card read that accepts its type gets it; an inserted card stays in the slot. */
    public void present(Card card) {
        presented.add(card);
        if (card.type == ModuleType.COMMON_ICCARDREADER) {
            synchronized (this) {
                inserted = card;
                powered = false;
            }
        }
    }

    /** Keys pressed on the PIN pad, in order (a char: its code; '\n' is enter, 0x1B cancel). */
    public void press(char... pressed) {
        for (char c : pressed) {
            keys.add(c == '\n' ? KEY_ENTER : (int) c);
        }
    }

    /** What the cardholder types at the next input prompt (confirmed with enter). */
    public void type(String text) {
        typed.add(text);
    }

    /** The lines the screen shows now. */
    public synchronized List<String> screen() {
        return new ArrayList<>(screen);
    }

    /** One entry a beep, saying how the terminal was told to beep. */
    public synchronized List<String> beeps() {
        return new ArrayList<>(beeps);
    }

    // ---- the connection ----

    @Override
    public DeviceModule getStandardModule(ModuleType type) {
        return modules.get(type);
    }

    @Override
    public void destroy() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        if (closeListener != null) {
            closeListener.onEvent(new ConnectionCloseEvent(), closeListener.getUIHandler());
        }
    }

    @Override
    public CommandResponse send(DeviceCommand command) {
        return send(command, 30, TimeUnit.SECONDS);
    }

    @Override
    public CommandResponse send(DeviceCommand command, long timeout, TimeUnit unit) {
        synchronized (this) {
            if (closed) {
                throw new DeviceRTException(-1, "device not connected");
            }
        }
        long deadline = System.currentTimeMillis() + unit.toMillis(timeout);
        try {
            if (CommandCodec.hasFields(command.getClass())) {
                return answerBytes((AbstractCommand) command, deadline);
            }
            return answer(command, deadline);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (DeviceRTException e) {
            throw e;
        } catch (Exception e) {
            throw new DeviceRTException(-102, "device failed: " + e, e);
        }
    }

    // ---- commands on the wire (the annotated ones) ----

    private CommandResponse answerBytes(AbstractCommand command, long deadline) throws Exception {
        byte[] request = CommandCodec.encode(command);
        int[] code = command.getCommandCode();
        byte[] reply;
        if (code[0] == 0x1D && code[1] == 0x01) {
            // buzzer setting: count(2) frequency(2) duration(2) interval(2)
            int count = ((request[0] & 0xFF) << 8) | (request[1] & 0xFF);
            synchronized (this) {
                for (int i = 0; i < count; i++) {
                    beeps.add("buzz");
                }
            }
            reply = new byte[0];
        } else if (code[0] == 0x11 && code[1] == 0x02) {
            // card read: mode mask(1), timeout(1), mode(1), account mask(1) ...
            int mask = request[0];
            Card card = await(command, deadline, mask);
            if (card == null) {
                return null;
            }
            // the answer's fields in order: mask(1), account(len+BCD, E for a masked digit, F filler), tracks 1-3
            // (2-byte len each), expiry+service code(len+7), ksn(len), extra info(2-byte len)
            byte modeMask = (byte) (card.type == ModuleType.COMMON_SWIPER ? 0x01 : card.type == ModuleType.COMMON_ICCARDREADER ? 0x02 : 0x04);
            String masked = card.pan.substring(0, 6) + card.pan.substring(6, card.pan.length() - 4).replaceAll("\\d", "E")
                    + card.pan.substring(card.pan.length() - 4) + (card.pan.length() % 2 == 1 ? "F" : "");
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            out.write(modeMask);
            byte[] bcd = ByteUtils.toBytes(masked);
            out.write(bcd.length);
            out.write(bcd);
            byte[] track2 = card.track2().getBytes(GBK);
            for (byte[] track : new byte[][]{new byte[0], track2, new byte[0]}) {
                out.write(track.length >> 8);
                out.write(track.length);
                out.write(track);
            }
            byte[] valid = (card.expiry + card.serviceCode).getBytes(GBK);
            out.write(valid.length);
            out.write(valid);
            out.write(0);
            out.write(0);
            out.write(0);
            reply = out.toByteArray();
        } else {
            throw new DeviceRTException(-103, "unknown command " + Arrays.toString(code));
        }
        if (command instanceof AbstractHandledCommand) {
            return ((AbstractHandledCommand) command).getResponseHandler().handle(command, reply);
        }
        return (CommandResponse) CommandCodec.decode(command.getResponseClass(), reply);
    }

    // ---- commands as objects ----

    @SuppressWarnings("unchecked")
    private CommandResponse answer(DeviceCommand command, long deadline) throws Exception {
        String name = command.getClass().getName();
        String simple = command.getClass().getSimpleName();
        Class<? extends CommandResponse> type = (Class<? extends CommandResponse>) ((AbstractCommand) command).getResponseClass();
        Object[] values = new Object[0];

        // screen
        if (simple.equals("ClearScreenCommand") || simple.equals("ResetDisplayCommand")) {
            show(null, true);
        } else if (command instanceof com.newland.me.command.lcd.ShowMessageCommand) {
            show(((com.newland.me.command.lcd.ShowMessageCommand) command).getText(), true);
        } else if (command instanceof com.newland.driver.command.lcd.ShowTextCommand) {
            show(((com.newland.driver.command.lcd.ShowTextCommand) command).getText(), true);
        } else if (command instanceof com.newland.me.command.lcd.ShowMessageAtCommand) {
            com.newland.me.command.lcd.ShowMessageAtCommand c = (com.newland.me.command.lcd.ShowMessageAtCommand) command;
            show(pad(c.getOffsetX()) + c.getText(), false);
        } else if (command instanceof com.newland.driver.command.lcd.ShowTextAtCommand) {
            com.newland.driver.command.lcd.ShowTextAtCommand c = (com.newland.driver.command.lcd.ShowTextAtCommand) command;
            showAt(c.getLine(), c.getText());
        } else if (command instanceof com.newland.me.command.lcd.DisplayCommand) {
            com.newland.me.command.lcd.DisplayCommand c = (com.newland.me.command.lcd.DisplayCommand) command;
            synchronized (this) {
                screen.clear();
                for (String line : c.getContent().getLines()) {
                    screen.add(align(line, c.getAlign()));
                }
            }
        } else if (command instanceof com.newland.me.command.lcd.DrawTextCommand) {
            show(((com.newland.me.command.lcd.DrawTextCommand) command).getText().getText(), false);
        } else if (command instanceof com.newland.driver.command.lcd.DrawTextCommand) {
            show(((com.newland.driver.command.lcd.DrawTextCommand) command).getText().getText(), false);
        } else if (command instanceof com.newland.me.command.lcd.DisplaySwitchCommand) {
            synchronized (this) {
                displayOn = ((com.newland.me.command.lcd.DisplaySwitchCommand) command).isOn();
            }
        } else if (command instanceof com.newland.driver.command.lcd.SetBacklightCommand) {
            synchronized (this) {
                settings = new LcdSettings(((com.newland.driver.command.lcd.SetBacklightCommand) command).isOn(), settings.getContrast());
            }
        } else if (command instanceof com.newland.me.command.lcd.SetSettingsCommand) {
            synchronized (this) {
                settings = ((com.newland.me.command.lcd.SetSettingsCommand) command).getSettings();
            }
        } else if (command instanceof com.newland.driver.command.lcd.SetIndicatorCommand) {
            synchronized (this) {
                screenMode = ((com.newland.driver.command.lcd.SetIndicatorCommand) command).getScreenMode();
            }
        } else if (simple.equals("GetSettingsCommand") || simple.equals("GetLcdSettingsCommand")) {
            values = new Object[]{"settings", settings};
        } else if (simple.equals("GetLcdStatusCommand")) {
            values = new Object[]{"status", new LcdStatus(displayOn, settings.isBacklightOn())};
        } else if (command instanceof com.newland.me.command.lcd.GetScreenInfoCommand) {
            values = new Object[]{"screenInfo", new ScreenInfo(128, 64, 4, 16)};
        } else if (command instanceof com.newland.driver.command.lcd.GetScreenInfoCommand) {
            values = new Object[]{"screenMode", screenMode};
        } else if (simple.equals("GetCapabilityCommand")) {
            values = new Object[]{"capability", new DisplayCapability(true, false, 128, 64)};
        } else if (command instanceof com.newland.me.command.lcd.LoadMenuCommand) {
            values = new Object[]{"result", load(((com.newland.me.command.lcd.LoadMenuCommand) command).getMenu())};
        } else if (command instanceof com.newland.me.command.lcd.LoadSelectionMenuCommand) {
            values = new Object[]{"result", load(((com.newland.me.command.lcd.LoadSelectionMenuCommand) command).getMenu())};
        } else if (command instanceof com.newland.driver.command.lcd.MenuLoadCommand) {
            values = new Object[]{"loadResult", load(((com.newland.driver.command.lcd.MenuLoadCommand) command).getMenu())};
        } else if (command instanceof com.newland.driver.command.lcd.MenuLoadWithTimeoutCommand) {
            values = new Object[]{"loadResult", load(((com.newland.driver.command.lcd.MenuLoadWithTimeoutCommand) command).getMenu())};
        } else if (command instanceof com.newland.me.command.lcd.SelectMenuCommand
                || command instanceof com.newland.driver.command.lcd.ReadImageCommand) {
            Menu m = command instanceof com.newland.me.command.lcd.SelectMenuCommand
                    ? ((com.newland.me.command.lcd.SelectMenuCommand) command).getMenu()
                    : ((com.newland.driver.command.lcd.ReadImageCommand) command).getMenu();
            int[] chosen = choose(command, m, deadline);
            values = new Object[]{"resultCode", chosen[0], "selectedIndex", chosen[1]};
        } else if (simple.equals("LaunchMenuCommand")) {
            Menu m;
            synchronized (this) {
                m = menu;
            }
            if (m == null) {
                values = new Object[]{"resultCode", 3};
            } else {
                int[] chosen = choose(command, m, deadline);
                values = new Object[]{"resultCode", chosen[0],
                        "selection", chosen[0] == 0 ? m.getItems().get(chosen[1]).getId() : null};
            }
        } else if (simple.equals("FlushCommand") || simple.equals("ScreenRefreshCommand") || simple.equals("SetDispTypeCommand")
                || simple.equals("DrawLineCommand") || simple.equals("DrawImageCommand") || simple.equals("DrawPictureCommand")
                || simple.equals("LcdDataCommand")) {
            // drawn or set; the screen's text stays as it is
        }
        // keys
        else if (command instanceof com.newland.me.command.keyboard.ReadKeyCommand
                || command instanceof com.newland.driver.command.keyboard.KeyboardReadCommand) {
            Integer key = poll(keys, command, deadline);
            if (key == null) {
                if (command.isCancelled()) {
                    return null;
                }
                throw new DeviceRTException(-104, "no key pressed in time");
            }
            values = new Object[]{"keyCode", key};
        } else if (command instanceof com.newland.me.command.keyboard.CmdInputData) {
            com.newland.me.command.keyboard.CmdInputData c = (com.newland.me.command.keyboard.CmdInputData) command;
            show(c.getPrompt(), true);
            return input(command, c.getInputMode(), c.getMinLen(), c.getMaxLen(), deadline, true);
        } else if (command instanceof com.newland.driver.command.keyboard.DisplayInputCommand) {
            com.newland.driver.command.keyboard.DisplayInputCommand c = (com.newland.driver.command.keyboard.DisplayInputCommand) command;
            show(c.getTitle(), true);
            return input(command, c.getInputMode(), c.getMinLen(), c.getMaxLen(), deadline, false);
        }
        // buzzer
        else if (command instanceof com.newland.me.command.buzzer.BuzzerCommand) {
            int circle = ((com.newland.me.command.buzzer.BuzzerCommand) command).getCircle();
            synchronized (this) {
                for (int i = 0; i < circle; i++) {
                    beeps.add("buzzer");
                }
            }
        } else if (command instanceof com.newland.driver.command.buzzer.BeepCommand) {
            synchronized (this) {
                beeps.add(((com.newland.driver.command.buzzer.BeepCommand) command).getFile());
            }
        } else if (command instanceof com.newland.driver.command.buzzer.FileExistsCommand) {
            String file = ((com.newland.driver.command.buzzer.FileExistsCommand) command).getFile();
            values = new Object[]{"exists", file != null && file.endsWith(".wav")};
        } else if (command instanceof com.newland.driver.command.buzzer.GetStatusCommand) {
            values = new Object[]{"statusCode", 0, "extendedCode", 0};
        } else if (command instanceof com.newland.me.command.buzzer.WriteBufferCommand) {
            com.newland.me.command.buzzer.WriteBufferCommand c = (com.newland.me.command.buzzer.WriteBufferCommand) command;
            write(c.getBufferName(), c.getContent());
        } else if (command instanceof com.newland.me.command.buzzer.WriteContentCommand) {
            write("main", ((com.newland.me.command.buzzer.WriteContentCommand) command).getContent());
        } else if (command instanceof com.newland.me.command.buzzer.CheckBufferCommand) {
            synchronized (this) {
                values = new Object[]{"exists", buffers.containsKey(((com.newland.me.command.buzzer.CheckBufferCommand) command).getBufferName())};
            }
        } else if (command instanceof com.newland.me.command.buzzer.QueryBufferCommand) {
            int used = 0;
            synchronized (this) {
                for (StringBuilder b : buffers.values()) {
                    used += b.length();
                }
            }
            values = new Object[]{"totalSize", 4096, "freeSize", 4096 - used};
        } else if (simple.equals("SetConfigCommand") || simple.equals("OpenFileCommand")) {
            // accepted
        }
        // card reading
        else if (command instanceof com.newland.me.command.cardreader.RfCardReadRequest) {
            com.newland.me.command.cardreader.RfCardReadRequest c = (com.newland.me.command.cardreader.RfCardReadRequest) command;
            Card card = read(command, deadline, c.getCardPresentedTypes(), c.getPinInputPrompt(), c.getTimeout());
            if (card == null) {
                return null;
            }
            values = new Object[]{"moduleTypes", new ModuleType[]{card.type}, "result", readerResult(card)};
        } else if (command instanceof com.newland.me.command.extended.cardreader.CardReadRequest) {
            com.newland.me.command.extended.cardreader.CardReadRequest c = (com.newland.me.command.extended.cardreader.CardReadRequest) command;
            Card card = read(command, deadline, c.getCardPresentedTypes(), c.getPinInputPrompt(), c.getTimeout());
            if (card == null) {
                return null;
            }
            values = new Object[]{"moduleTypes", new ModuleType[]{card.type}, "result", readerResult(card)};
        } else if (command instanceof ReadCardCommand) {
            ReadCardCommand c = (ReadCardCommand) command;
            Card card = read(command, deadline, c.getCheckModules(), c.getAccountText(), c.getTimeout());
            if (card == null) {
                return null;
            }
            values = new Object[]{"moduleTypes", new ModuleType[]{card.type}, "result", readResult(card)};
        } else if (command instanceof ExtendedReadCardCommand) {
            ExtendedReadCardCommand c = (ExtendedReadCardCommand) command;
            Card card = read(command, deadline, c.getCheckModules(), c.getAccountText(), c.getTimeout());
            if (card == null) {
                return null;
            }
            values = new Object[]{"moduleTypes", new ModuleType[]{card.type}, "result", readResult(card)};
        } else if (command instanceof com.newland.me.command.cardreader.CancelCommand || command instanceof InitializeCommand) {
            // nothing is being read afterwards
        }
        // IC card
        else if (simple.equals("PowerOnCommand") || simple.equals("CardPowerOnCommand") || simple.equals("ResetCommand")) {
            Card card = inserted();
            synchronized (this) {
                powered = true;
            }
            values = new Object[]{"atr", card.atr()};
        } else if (simple.equals("PowerOffCommand") || simple.equals("CardPowerOffCommand")) {
            synchronized (this) {
                powered = false;
            }
        } else if (command instanceof com.newland.me.command.iccard.ApduCommand) {
            values = new Object[]{"data", apdu(((com.newland.me.command.iccard.ApduCommand) command).getApdu())};
        } else if (command instanceof com.newland.driver.command.iccard.TransmitApduCommand) {
            values = new Object[]{"response", apdu(((com.newland.driver.command.iccard.TransmitApduCommand) command).getApdu())};
        } else if (command instanceof com.newland.driver.command.iccard.GetCardDataCommand) {
            Card card = inserted();
            values = new Object[]{"data", card.track2().getBytes(GBK)};
        } else if (simple.equals("SlotStateCommand") || simple.equals("GetSlotStatesCommand")) {
            Map<ICCardSlot, ICCardSlotState> states = new EnumMap<>(ICCardSlot.class);
            synchronized (this) {
                states.put(ICCardSlot.IC1, inserted == null ? ICCardSlotState.NO_CARD
                        : powered ? ICCardSlotState.CARD_POWERED : ICCardSlotState.CARD_INSERTED);
            }
            values = new Object[]{"slotStates", states};
        }
        // EMV kernel
        else if (simple.equals("TlvQueryCommand") || simple.equals("CardDataCommand") || simple.equals("TagQueryCommand")) {
            values = new Object[]{"tlv", emv(command).encode()};
        } else if (simple.equals("QpbocStartCommand") || simple.equals("QpbocCommand")) {
            Card card = await(command, deadline, 0x04);
            if (card == null) {
                return null;
            }
            log(card, qpbocAmount(command));
            values = new Object[]{"tlv", transaction(card, qpbocAmount(command)).encode()};
        } else if (simple.equals("ForceOnlineCommand")) {
            // the cryptogram is already an online request
        } else if (simple.equals("LoadCapkCommand")) {
            EmvTransactionData capk = command instanceof com.newland.me.command.emv.LoadCapkCommand
                    ? ((com.newland.me.command.emv.LoadCapkCommand) command).getCapk()
                    : ((com.newland.me.command.mode.emv.LoadCapkCommand) command).getCapk();
            if (capk == null) {
                throw new DeviceRTException(-106, "no key");
            }
        } else if (simple.equals("AidCommand")) {
            values = aid(command);
        } else if (simple.equals("CertificateCommand")) {
            values = certificate(command);
        } else {
            throw new DeviceRTException(-103, "unknown command " + name);
        }
        return CommandResponse.create(type, values);
    }

    // ---- screen ----

    private synchronized void show(String text, boolean replace) {
        if (replace) {
            screen.clear();
        }
        if (text != null) {
            screen.addAll(Arrays.asList(text.split("\n")));
        }
    }

    private synchronized void showAt(int line, String text) {
        while (screen.size() <= line) {
            screen.add("");
        }
        screen.set(line, text);
    }

    private static String pad(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    private static String align(String line, int align) {
        int room = Math.max(0, 16 - line.length());
        return align == 0 ? line : pad(align == 1 ? room / 2 : room) + line;
    }

    private synchronized LoadMenuResult load(Menu m) {
        menu = m;
        screen.clear();
        if (m.getTitle() != null) {
            screen.add(m.getTitle());
        }
        for (int i = 0; i < m.getItems().size(); i++) {
            screen.add((i + 1) + "." + m.getItems().get(i).getText());
        }
        return new LoadMenuResult(true, m.getItems().size());
    }

    /** Shows the menu and waits for a digit key: {0, index} chosen, {1, -1} cancelled, {2, -1} timed out. */
    private int[] choose(DeviceCommand command, Menu m, long deadline) throws InterruptedException {
        load(m);
        while (true) {
            Integer key = poll(keys, command, deadline);
            if (key == null) {
                return new int[]{command.isCancelled() ? 1 : 2, -1};
            }
            if (key == KEY_CANCEL) {
                return new int[]{1, -1};
            }
            int index = key - '1';
            List<MenuItem> items = m.getItems();
            if (index >= 0 && index < items.size()) {
                return new int[]{0, index};
            }
        }
    }

    // ---- keys ----

    private CommandResponse input(DeviceCommand command, int mode, int minLen, int maxLen, long deadline, boolean me)
            throws InterruptedException {
        String text = poll(typed, command, deadline);
        if (text == null) {
            if (command.isCancelled()) {
                return null;
            }
            return error(me, 2, null);
        }
        if (text.length() < minLen || text.length() > maxLen) {
            return error(me, 3, text);
        }
        BigDecimal number = null;
        if (mode == 1 || mode == 2) {
            try {
                number = new BigDecimal(text);
            } catch (NumberFormatException e) {
                return error(me, 4, text);
            }
        }
        if (me) {
            return CommandResponse.create(com.newland.me.command.keyboard.CmdInputData.ValueResponse.class,
                    mode == 2 ? "primaryValue" : "secondaryValue", number, "stringValue", text);
        }
        return CommandResponse.create(com.newland.driver.command.keyboard.DisplayInputCommand.DisplayInputResult.class,
                mode == 1 ? "amount" : "number", number, "text", text);
    }

    /** An input that didn't end well: 2 timed out, 3 wrong length, 4 not a number (6 would be cancelled). */
    private static CommandResponse error(boolean me, int code, String text) {
        if (me) {
            return CommandResponse.create(com.newland.me.command.keyboard.CmdInputData.ErrorResponse.class,
                    "errorCode", code, "stringValue", text);
        }
        return CommandResponse.create(com.newland.driver.command.keyboard.DisplayInputCommand.DisplayInputError.class,
                "errorCode", code, "text", text);
    }

    private static <T> T poll(LinkedBlockingQueue<T> queue, DeviceCommand command, long deadline) throws InterruptedException {
        while (!command.isCancelled()) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            T item = queue.poll(Math.min(left, 50), TimeUnit.MILLISECONDS);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    // ---- cards ----

    private static int mask(ModuleType[] types) {
        int mask = 0;
        for (ModuleType t : types) {
            mask |= t == ModuleType.COMMON_SWIPER ? 0x01 : t == ModuleType.COMMON_ICCARDREADER ? 0x02
                    : t == ModuleType.COMMON_RFCARDREADER ? 0x04 : 0;
        }
        return mask;
    }

    /** The next presented card whose kind is in mask; null when cancelled or out of time. */
    private Card await(DeviceCommand command, long deadline, int mask) throws InterruptedException {
        while (true) {
            Card card = poll(presented, command, deadline);
            if (card == null) {
                return null;
            }
            if ((mask(new ModuleType[]{card.type}) & mask) != 0) {
                return card;
            }
        }
    }

    /** A card read: the terminal shows the prompt and waits its own timeout (seconds) for a card of these kinds. */
    private Card read(DeviceCommand command, long deadline, ModuleType[] types, String prompt, int timeout)
            throws InterruptedException {
        show(prompt, true);
        long own = timeout > 0 ? System.currentTimeMillis() + timeout * 1000L : deadline;
        return await(command, Math.min(deadline, own), mask(types));
    }

    private static CardReaderResult readerResult(Card card) {
        return new CardReaderResult(card.type, new AccountInfo(maskPan(card.pan), null), null, card.track2(), null,
                card.expiry, card.serviceCode, 0, null);
    }

    private static CardReadResult readResult(Card card) {
        return new CardReadResult(card.type, new AccountInfo(maskPan(card.pan), null), null, card.track2(), null,
                card.expiry, card.serviceCode, 0, null);
    }

    private static String maskPan(String pan) {
        return pan.substring(0, 6) + pan.substring(6, pan.length() - 4).replaceAll("\\d", "*") + pan.substring(pan.length() - 4);
    }

    private synchronized Card inserted() {
        if (inserted == null) {
            throw new DeviceRTException(-120, "no card in the slot");
        }
        return inserted;
    }

    private byte[] apdu(byte[] apdu) {
        Card card = inserted();
        synchronized (this) {
            if (!powered) {
                throw new DeviceRTException(-121, "card not powered");
            }
        }
        String answer = card.apdu.get(HexUtils.toHexString(apdu));
        return ByteUtils.toBytes(answer != null ? answer : "6D00");
    }

    // ---- EMV ----

    private synchronized EmvData emv(DeviceCommand command) {
        if (command.getClass().getSimpleName().equals("TlvQueryCommand")) {
            com.newland.me.emv.TlvRequest request = command instanceof com.newland.me.command.emv.TlvQueryCommand
                    ? ((com.newland.me.command.emv.TlvQueryCommand) command).getRequest()
                    : ((com.newland.me.command.mode.emv.TlvQueryCommand) command).getRequest();
            Card card = inserted();
            transaction = transaction(card, request.getAmount());
            byte[] log = log(card, request.getAmount());
            if (request.getRequestedTags() != null) {
                // the card's log (DF77): one record a purchase it made on this terminal, 44 bytes each
                transaction.setTagValue(0xDF77, log);
            }
        }
        if (transaction == null) {
            throw new DeviceRTException(-107, "no transaction");
        }
        return transaction;
    }

    private static EmvData transaction(Card card, String amount) {
        EmvData data = new EmvData();
        data.setTagValue(0x5A, card.pan.getBytes(GBK));
        data.setTagValue(0x5F24, card.expiry.getBytes(GBK));
        data.setTagValue(0x57, card.track2().getBytes(GBK));
        data.setTagValue(0x50, "PBOC DEBIT".getBytes(GBK));
        data.setTagValue(0x4F, ByteUtils.toBytes("A000000333010101"));
        if (card.name != null) {
            data.setTagValue(0x5F20, card.name.getBytes(GBK));
        }
        if (amount != null) {
            data.setTagValue(0x9F02, amount.getBytes(GBK));
        }
        // the card's answer to an online request: a cryptogram over PAN and amount
        byte[] arqc = Arrays.copyOf(ByteUtils.intToBytes((card.pan + amount).hashCode(), 4, true), 8);
        data.setTagValue(0x9F26, arqc);
        data.setTagValue(0x9F27, new byte[]{(byte) 0x80});
        return data;
    }

    /**
     * Adds a purchase (an amount above 0) to the card's log and returns the log: 44 bytes a record, date and
     * time (BCD, 6), amount (BCD, 6), other amount (6), country and currency 0156 (4), merchant (20), status, filler.
     */
    private synchronized byte[] log(Card card, String amount) {
        java.io.ByteArrayOutputStream log = logs.get(card.pan);
        if (log == null) {
            log = new java.io.ByteArrayOutputStream();
            logs.put(card.pan, log);
        }
        if (amount != null && Long.parseLong(amount) > 0) {
            byte[] record = new byte[44];
            System.arraycopy(ByteUtils.toBytes(new java.text.SimpleDateFormat("yyMMddHHmmss").format(new java.util.Date())), 0, record, 0, 6);
            System.arraycopy(ByteUtils.toBytes(String.format("%012d", Long.parseLong(amount))), 0, record, 6, 6);
            System.arraycopy(ByteUtils.toBytes("01560156"), 0, record, 18, 4);
            byte[] merchant = "NEWLAND POS".getBytes(GBK);
            System.arraycopy(merchant, 0, record, 22, merchant.length);
            log.write(record, 0, record.length);
        }
        return log.toByteArray();
    }

    private static String qpbocAmount(DeviceCommand command) {
        com.newland.me.emv.EmvTransactionParams params = command instanceof com.newland.me.command.emv.QpbocStartCommand
                ? ((com.newland.me.command.emv.QpbocStartCommand) command).getParams()
                : command instanceof com.newland.me.command.mode.emv.QpbocStartCommand
                ? ((com.newland.me.command.mode.emv.QpbocStartCommand) command).getParams()
                : ((com.newland.me.command.emv.QpbocCommand) command).getParams();
        return params.getAccountData();
    }

    private synchronized Object[] aid(DeviceCommand command) {
        String op;
        AidConfig aid;
        byte[] data;
        if (command instanceof com.newland.me.command.emv.AidCommand) {
            com.newland.me.command.emv.AidCommand c = (com.newland.me.command.emv.AidCommand) command;
            op = c.getOperation();
            aid = c.getAid();
            data = c.getData();
        } else {
            com.newland.me.command.mode.emv.AidCommand c = (com.newland.me.command.mode.emv.AidCommand) command;
            op = c.getOperation();
            aid = c.getAid();
            data = c.getData();
        }
        switch (op) {
            case "load":
                aids.add(aid);
                return new Object[0];
            case "list":
                return new Object[]{"aidList", new ArrayList<>(aids)};
            case "find":
            case "publicKey":
            case "revocation":
                for (AidConfig a : aids) {
                    if (a.getAid() != null && data != null && HexUtils.toHexString(a.getAid()).startsWith(HexUtils.toHexString(data))) {
                        return new Object[]{"aid", a};
                    }
                }
                throw new DeviceRTException(-108, "no such aid");
            default:
                return new Object[0];
        }
    }

    private synchronized Object[] certificate(DeviceCommand command) {
        String op;
        CertificateInfo info;
        byte[] data;
        if (command instanceof com.newland.me.command.emv.CertificateCommand) {
            com.newland.me.command.emv.CertificateCommand c = (com.newland.me.command.emv.CertificateCommand) command;
            op = c.getOperation();
            info = c.getCertificate();
            data = c.getData();
        } else {
            com.newland.me.command.mode.emv.CertificateCommand c = (com.newland.me.command.mode.emv.CertificateCommand) command;
            op = c.getOperation();
            info = c.getCertificate();
            data = c.getData();
        }
        switch (op) {
            case "list":
                return new Object[]{"certificateList", new ArrayList<>(certificates)};
            case "check":
                if (info == null || data == null) {
                    throw new DeviceRTException(-109, "bad certificate");
                }
                certificates.add(info);
                return new Object[]{"certificate", info};
            case "parse": {
                if (data == null) {
                    throw new DeviceRTException(-109, "bad certificate");
                }
                CertificateInfo parsed = new CertificateInfo();
                parsed.decode(data);
                return new Object[]{"certificate", parsed};
            }
            default:
                if (data == null) {
                    throw new DeviceRTException(-109, "no data");
                }
                return new Object[0];
        }
    }

    private synchronized void write(String buffer, String content) {
        StringBuilder b = buffers.get(buffer);
        if (b == null) {
            b = new StringBuilder();
            buffers.put(buffer, b);
        }
        b.append(content);
    }
}
