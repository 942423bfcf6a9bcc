/*
 * Gathers a transaction's inputs into one TlvRequest: the type, the amount in cents, the cashback,
 * the card data, the extra data and the card options. Once startProcess is called, it walks the
 * given ProcessFlow's steps on a background thread, sending device commands through the
 * ModuleManager. Each response is merged into one EmvData, which is handed to the listener after
 * the step. The forceOnline, skipPin and stopped flags are volatile so the listener or another
 * thread can change them while the worker runs; they are read when their steps are reached. Any
 * exception or empty response ends the run through onError, and the worker field is cleared
 * afterwards so the processor can be started again.
 */
package com.newland.me.emv;

import com.newland.me.command.emv.CardDataCommand;
import com.newland.me.command.emv.ForceOnlineCommand;
import com.newland.me.command.emv.TagQueryCommand;
import com.newland.me.command.emv.TlvQueryCommand;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvProcessor;
import com.newland.mtype.module.common.emv.EmvSettings;
import com.newland.mtype.module.common.emv.EmvTransactionListener;
import com.newland.mtypex.ModuleManager;
import com.newland.mtypex.command.CommandResponse;
import com.newland.mtypex.command.DeviceCommand;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Runs one EMV transaction on the terminal's kernel in the background, step by step
 * ({@link ProcessFlow}), telling the listener at each step. The listener may change the
 * transaction's options (force online, skip the PIN) from its calls.
 */
public class DefaultEmvProcessor implements EmvProcessor {
    private static final int TIMEOUT_SECONDS = 60;
    /** The card's transaction log. */
    private static final int TAG_LOG = 0xDF77;

    private final ModuleManager moduleManager;
    private final EmvTransactionListener listener;
    private final ProcessFlow flow;
    /**
     * The one request that all the setters write into; it is sent by the START step.
     */
    private final TlvRequest request = new TlvRequest();
    private EmvCardInfo options;
    private volatile boolean forceOnline;
    private volatile boolean skipPin;
    private volatile boolean stopped;
    private int timeoutSeconds = TIMEOUT_SECONDS;
    private Thread worker;

    public DefaultEmvProcessor(ModuleManager moduleManager, EmvTransactionListener listener, ProcessFlow flow) {
        this.moduleManager = moduleManager;
        this.listener = listener;
        this.flow = flow;
    }

    @Override
    public EmvData fetchData(Set<Integer> tags) {
        return query(tags, new EmvData());
    }

    @Override
    public EmvSettings fetchConfig(Set<Integer> tags) {
        // The caller's tags are copied before every tag EmvSettings declares is added, so the
        // caller's set is left untouched and the settings can be filled even when tags is empty.
        Set<Integer> all = new HashSet<>(tags);
        all.addAll(EmvSettings.tagsOf(EmvSettings.class));
        TagQueryCommand.Response r = send(new TagQueryCommand(EmvModuleBase.encodeTags(all)));
        return r.toSettings();
    }

    @Override
    public void setTransactionParams(int status, int amount, BigDecimal amountF, BigDecimal cashback,
                                     boolean cashbackF, boolean offline) {
        request.setTransactionType(status);
        // When present, amountF wins and is converted to cents (12.5 becomes "1250"), while the
        // int amount is sent as given (1250 stays "1250").
        request.setAmount(amountF != null ? cents(amountF) : Integer.toString(amount));
        if (cashbackF && cashback != null) {
            request.setCashback(cents(cashback));
        }
        // Passing offline as false turns on forceOnline, so the RESULT step sends
        // ForceOnlineCommand; a later setForceOnline overrides this.
        forceOnline = !offline;
    }

    @Override
    public void setCardData(byte[] data) {
        request.setTagValue(0x57, data);
    }

    @Override
    public void setOptions(EmvCardInfo data) {
        this.options = data;
    }

    @Override
    public void setTransactionData(byte[] data) {
        request.decode(data);
    }

    @Override
    public void setBasicParams(int amount, int atype, BigDecimal aratio, BigDecimal bamount, boolean bratio) {
        // Maps its arguments as setTransactionParams does: amount becomes the transaction type,
        // aratio becomes the amount when present (otherwise atype), and bamount becomes the
        // cashback only when bratio is true.
        request.setTransactionType(amount);
        request.setAmount(aratio != null ? cents(aratio) : Integer.toString(atype));
        if (bratio && bamount != null) {
            request.setCashback(cents(bamount));
        }
    }

    @Override
    public void setAmount(BigDecimal amount) {
        request.setAmount(cents(amount));
    }

    @Override
    public void setAmountAndCashback(BigDecimal amount, BigDecimal cashback, boolean cashbackType) {
        request.setAmount(cents(amount));
        // The cashback is set only when cashbackType is true; a null amount throws inside cents.
        if (cashbackType) {
            request.setCashback(cents(cashback));
        }
    }

    @Override
    public void setExtraData(byte[] data) {
        request.setExtraData(data);
    }

    @Override
    public void setForceOnline(boolean data) {
        this.forceOnline = data;
    }

    @Override
    public void setSkipPin(boolean data) {
        this.skipPin = data;
    }

    /** The seconds each kernel step may take; set before startProcess. */
    public void setTimeout(int seconds) {
        this.timeoutSeconds = seconds;
    }

    @Override
    public synchronized void startProcess() {
        // Shares its lock with the worker's finally block. A second start while a run is under way
        // throws -110, and once a run ends, starting again is allowed.
        if (worker != null) {
            throw new DeviceRTException(-110, "emv process already started");
        }
        // Resetting the flag means a stopProcess called before startProcess has no effect on the
        // new run.
        stopped = false;
        worker = new Thread(this::run, "emv-process");
        worker.start();
    }

    @Override
    public void stopProcess() {
        // Only sets a flag, which the worker checks before each step. A step already running,
        // including its command wait, finishes first, and then onAbort replaces the next step. A
        // stop after the last check still ends in onComplete.
        stopped = true;
    }

    private void run() {
        // A single EmvData per run, growing as each step merges its response into it.
        EmvData emvData = new EmvData();
        try {
            for (ProcessFlow.Step step : flow.getSteps()) {
                if (stopped) {
                    listener.onAbort(this, emvData);
                    return;
                }
                switch (step) {
                    case START:
                        // A log-query flow asks for TAG_LOG at START and skips the closing tag
                        // query at RESULT.
                        if (flow.isLogQuery()) {
                            request.setRequestedTags(EmvModuleBase.encodeTags(Collections.singleton(TAG_LOG)));
                        }
                        TlvQueryCommand.Response started = send(new TlvQueryCommand(request));
                        started.mergeInto(emvData);
                        listener.onStart(this, emvData);
                        break;
                    case READ_CARD:
                        // Without options set, a default EmvCardInfo is sent.
                        CardDataCommand.Response card = send(new CardDataCommand(options != null ? options : new EmvCardInfo()));
                        card.mergeInto(emvData);
                        listener.onCardRead(this, emvData);
                        break;
                    case PIN:
                        // With skipPin set, the PIN step passes without calling the listener.
                        if (!skipPin) {
                            listener.onPinInput(this, emvData);
                        }
                        break;
                    case RESULT:
                        if (forceOnline) {
                            send(new ForceOnlineCommand(true));
                        }
                        if (!flow.isLogQuery()) {
                            // Fetches the tags emvData reports as required and merges them into
                            // the same object the listener then receives.
                            query(emvData.requiredTags(), emvData);
                        }
                        listener.onResult(true, emvData);
                        break;
                    default:
                        break;
                }
            }
            // Reached only when every step ran without a stop or an exception; the abort path
            // returns before it, but the finally block still runs.
            listener.onComplete(emvData);
        } catch (Exception e) {
            // Exceptions thrown by the listener's own callbacks also land here and end the run.
            listener.onError(this, e);
        } finally {
            synchronized (this) {
                worker = null;
            }
        }
    }

    private EmvData query(Set<Integer> tags, EmvData into) {
        TagQueryCommand.Response r = send(new TagQueryCommand(EmvModuleBase.encodeTags(tags)));
        return r.mergeInto(into);
    }

    @SuppressWarnings("unchecked")
    private <T extends CommandResponse> T send(DeviceCommand command) {
        // The caller's expected type decides T, so a response of another type fails at the
        // caller's assignment. Each command waits up to timeoutSeconds.
        T response = (T) moduleManager.send(command, timeoutSeconds, TimeUnit.SECONDS);
        if (response == null) {
            // A null response becomes DeviceRTException -105, which run reports through onError.
            throw new DeviceRTException(-105, "emv process cancelled");
        }
        return response;
    }

    private static String cents(BigDecimal amount) {
        // Rounds half up to two decimals, then shifts two places: 12.345 becomes 12.35, then
        // "1235"; 7 becomes 7.00, then "700".
        return amount.setScale(2, RoundingMode.HALF_UP).movePointRight(2).toBigInteger().toString();
    }
}
