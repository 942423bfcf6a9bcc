/*
 * Builds the card-read command with code 11 02 and describes its reply. The constructor turns the
 * requested reader modules into a bit mask and checks the timeout. It looks up an algorithm name
 * in a static table to get the algorithm id and mode, takes the key index and optional key bytes,
 * and stores the other arguments in annotated fields that the command framework encodes by index,
 * codec and length. Replies are parsed into SwipeResult through a separate response handler. The
 * account field is decoded by BcdStringConverter, which masks and trims the digit string.
 */
package com.newland.device.card;

import com.newland.device.command.codec.ByteCodec;
import com.newland.device.command.codec.BytesCodec;
import com.newland.device.command.codec.IntCodec;
import com.newland.device.command.codec.StringCodec;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.pin.KeyInfo;
import com.newland.mtype.module.common.swiper.AccountInfo;
import com.newland.mtype.module.common.swiper.SwipResultType;
import com.newland.mtype.util.ByteUtils;
import com.newland.mtypex.command.AbstractHandledCommand;
import com.newland.mtypex.convert.FieldConverter;
import com.newland.mtypex.protocol.CommandDefinition;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.CommandResponse;
import com.newland.mtypex.protocol.ResponseEntity;
import com.newland.mtypex.protocol.ResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 读卡请求。 命令:[1102] <br/>
 */
@CommandDefinition(commandCode = {0x11, 0x02}, responseClass = CardReadRequest.SwipeResult.class)
public class CardReadRequest extends AbstractHandledCommand {

    // 模块常量
    private static final class ModelConstants {
        /**
         * Values stored as the mask of each ModelEntry in the table below.
         */
        public static final int MASK_ONE = 0x01;
        public static final int MASK_TWO = 0x02;
        public static final int MASK_ALL = 0xFF;

    }

    // These three flags are ORed into the default of the mode field, giving 0x07.
    private static final int SWIPER_FLAG = 0x01;
    private static final int ICCARD_FLAG = 0x02;
    private static final int RFCARD_FLAG = 0x04;
    private static final int DEFAULT_MODE_MASK = 0x01; // 默认是只打开刷卡器模式
    private static final int MODE_NONE = 00;
    // Bits the constructor ORs into readCardMode, one per module type; SwipeResult.getModuleTypes
    // tests the reply mask against the same bits.
    private static final int MODE_SWIPER = 0x01; // 刷卡器模式
    private static final int MODE_ICCARD = 0x02; // iccard模式
    private static final int MODE_RFCARD = 0x04; // rfcard模式
    private static final int DEFAULT_CARD_MASK = 0x12;
    // Maps algorithm names, passed as the constructor's algorithmMode string, to table entries; it
    // is filled once in the static block and only read after that.
    private static final Map<String, ModelEntry> MODEL_TABLE = new HashMap<String, CardReadRequest.ModelEntry>();

    // One table row: a mask, the algorithm id copied into the command, and an algorithm mode that
    // defaults to 0.
    private static class ModelEntry {
        private int mask;
        private int algorithmId;
        private int algorithmMode = 0;

        public ModelEntry(int mask, int algorithmId) {
            this.mask = mask;
            this.algorithmId = algorithmId;
        }

        public ModelEntry(int mask, int algorithmId, int algorithmMode) {
            this(mask, algorithmId);
            this.algorithmMode = algorithmMode;
        }
    }

    static {
        // Each key is the exact string that the constructor's algorithmMode argument must match,
        // and a name not in the table makes the constructor throw. Every entry uses the
        // two-argument constructor, so the algorithm mode copied into the command is always 0.
        MODEL_TABLE.put("BY_FULLTRACK_ENCRYPT_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x00));
        MODEL_TABLE.put("BY_FUIOU_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x00));
        MODEL_TABLE.put("BY_UNIONPAY_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x01));
        MODEL_TABLE.put("BY_MINIPAY_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x02));
        MODEL_TABLE.put("BY_ICARDPAY_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x03));
        MODEL_TABLE.put("BY_ALLINPAY_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x04));
        MODEL_TABLE.put("BY_QDONE_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x05));
        MODEL_TABLE.put("BY_99BILL_MODEL", new ModelEntry(ModelConstants.MASK_ONE, 0x06));
        MODEL_TABLE.put("BY_CHINAUMS_BOX_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x07));
        MODEL_TABLE.put("BY_HEFU_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x08));
        MODEL_TABLE.put("BY_HANDPAY_MODEL", new ModelEntry(ModelConstants.MASK_TWO, 0x09));
        MODEL_TABLE.put("BY_LAKALA_KAIDIANBAO_MODEL", new ModelEntry(ModelConstants.MASK_TWO, 0x0A));
        MODEL_TABLE.put("BY_GUOTONGFY_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x0B));
        MODEL_TABLE.put("BY_DIANYIN_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x0C));
        MODEL_TABLE.put("BY_HANXIN_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x0D));
        MODEL_TABLE.put("BY_YIFUBAO_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x0E));
        MODEL_TABLE.put("BY_EPTOK_MODEL", new ModelEntry(ModelConstants.MASK_TWO, 0x0E));
        MODEL_TABLE.put("BY_SHENGJU_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x0F));
        MODEL_TABLE.put("BY_ZHONGFUTONG_MODEL", new ModelEntry(ModelConstants.MASK_ALL, 0x10));
        MODEL_TABLE.put("BY_EPTOK_MODEL2", new ModelEntry(ModelConstants.MASK_TWO, 0x11));
    }

    /** 读卡模式(按位：0x01-》刷卡器，0x02-》ic卡，0x04-》射频卡) */
    @CommandField(name = "读卡模式", index = 0, maxLen = 1, codec = ByteCodec.class, minLen = 1)
    private byte readCardMode = 0;

    /** mode */
    @CommandField(name = "模式", index = 2, maxLen = 1, codec = ByteCodec.class, minLen = 1)
    private byte mode = (RFCARD_FLAG | ICCARD_FLAG | SWIPER_FLAG);

    /** accountMask 主账号屏蔽码 */
    @CommandField(name = "主账号屏蔽掩码", index = 3, maxLen = 1, codec = ByteCodec.class, minLen = 1)
    private byte accountMask = -1;

    /** 超时时间 */
    @CommandField(name = "超时时间", index = 1, maxLen = 1, codec = IntCodec.class, minLen = 1)
    private int timeout;

    // Set from the algorithmId of the table entry matched by name.
    @CommandField(name = "加密算法标识", index = 4, maxLen = 1, codec = IntCodec.class, minLen = 1)
    private int algorithmId;

    // Set from the matched entry's algorithmMode, which is 0 for every entry in the table.
    @CommandField(name = "算法模式", index = 6, maxLen = 1, codec = IntCodec.class, minLen = 1)
    private int algorithmMode;

    /** 密钥索引 */
    @CommandField(name = "密钥索引", index = 5, maxLen = 1, codec = IntCodec.class, minLen = 1)
    private int keyIndex;

    /** 密钥 */
    @CommandField(name = "密钥", index = 8, maxLen = 24, codec = BytesCodec.class)
    private byte key[];

    /** 全屏信息 */
    @CommandField(name = "全屏信息", index = 11, maxLen = 44, codec = StringCodec.class)
    private String fullScreenInfo;

    /** 系统时间 */
    @CommandField(name = "系统时间", index = 7, codec = BytesCodec.class, minLen = 6, maxLen = 6)
    private byte[] systemTime;

    // The annotation allows up to 8 bytes and sets no minimum, unlike systemTime, which must be
    // exactly 6 bytes.
    @CommandField(name = "随机数(或金额)", index = 9, maxLen = 8, codec = BytesCodec.class)
    private byte[] randomOrAmount;

    // 平台流水号
    @CommandField(name = "平台流水号", index = 10, maxLen = 12, codec = BytesCodec.class)
    private byte[] platformSerial;

    // 附加信息
    @CommandField(name = "附加信息", index = 12, maxLen = 256, codec = BytesCodec.class)
    private byte[] extraInfo;

    /**
     * 构造读卡请求
     *
     * @param cardMode 开启的读卡模块
     * @param timeout 超时时间
     * @param fullScreenInfo 全屏信息
     * @param accountMask 主账号屏蔽掩码
     */
    public CardReadRequest(ModuleType[] cardMode, int timeout, String fullScreenInfo, byte accountMask,
                           String algorithmMode, KeyInfo keyConfig, byte[] systemTime, byte[] randomOrAmount,
                           byte[] platformSerial, byte[] extraInfo) {

        // Each module sets its own bit, so duplicates change nothing and an empty array leaves the
        // mode at 0; for example, COMMON_SWIPER plus COMMON_RFCARDREADER gives 0x01 | 0x04 = 0x05.
        // Any other module type aborts construction.
        for (ModuleType mt : cardMode) {
            if (mt == ModuleType.COMMON_SWIPER) {
                readCardMode |= MODE_SWIPER;
            } else if (mt == ModuleType.COMMON_ICCARDREADER) {
                readCardMode |= MODE_ICCARD;
            } else if (mt == ModuleType.COMMON_RFCARDREADER) {
                readCardMode |= MODE_RFCARD;
            } else {
                throw new IllegalArgumentException("not supported operation!");
            }
        }
        // The field is one byte wide, so only values above 255 are rejected: 300 throws and 255 is
        // accepted.
        if (timeout > 255) {
            throw new IllegalArgumentException("not supported timeout!" + timeout);
        }
        this.timeout = timeout;
        this.accountMask = accountMask;
        // The lookup needs the exact key string; a null or unknown name finds no entry and throws
        // before the key configuration is read.
        ModelEntry entry = MODEL_TABLE.get(algorithmMode);
        if (null == entry) {
            throw new IllegalArgumentException("NOT SUPPORT THIS ALGORITHM!" + algorithmMode);
        }
        this.algorithmId = entry.algorithmId;
        this.algorithmMode = entry.algorithmMode;

        // Both branches take the key index; when there is no key data, the key becomes an empty
        // array, so the key field is never null.
        if (keyConfig.hasKeyData()) {
            this.keyIndex = keyConfig.getKeyIndex();
            key = keyConfig.getKeyData();
        } else {
            this.keyIndex = keyConfig.getKeyIndex();
            key = new byte[0];
        }
        this.fullScreenInfo = fullScreenInfo;

        // These arrays are stored by reference, so changes the caller makes to them before
        // encoding show up in the command.
        this.systemTime = systemTime;
        this.randomOrAmount = randomOrAmount;
        this.platformSerial = platformSerial;
        this.extraInfo = extraInfo;
    }

    // Each call returns a new handler, and reply parsing for this command goes through it.
    @Override
    public ResponseHandler getResponseHandler() {
        return new com.newland.device.command.CardReadResponseHandler();
    }

    /**
     * 刷卡结果
     */
    @ResponseEntity
    public static final class SwipeResult extends CommandResponse {

        private static final long serialVersionUID = 7980345612313197152L;
        /** 读卡模式掩码 */
        @CommandField(name = "开启的读卡模式", index = 0, maxLen = 1, codec = ByteCodec.class, minLen = 1)
        private byte modelMask;
        /** 主帐号 */
        @CommandField(name = "主账号", index = 1, maxLen = 10, codec = BcdStringConverter.class)
        private String account;
        /** 1磁道 */
        @CommandField(name = "1磁道", index = 2, maxLen = 256, codec = BytesCodec.class)
        private byte[] firstTrackData;
        /** 2磁道 */
        @CommandField(name = "2磁道", index = 3, maxLen = 256, codec = BytesCodec.class)
        private byte[] secondTrackData;
        /** 3磁道 */
        @CommandField(name = "3磁道", index = 4, maxLen = 256, codec = BytesCodec.class)
        private byte[] thirdTrackData;
        /** 二磁的有效期+服务代码 */
        @CommandField(name = "二磁的有效期+服务代码", index = 5, maxLen = 7, codec = StringCodec.class)
        private String validService;

        /** ksn */
        @CommandField(name = "ksn", index = 6, maxLen = 10, codec = BytesCodec.class)
        private byte[] ksn;
        /** ext info */
        @CommandField(name = "附加信息", index = 7, maxLen = 256, codec = BytesCodec.class)
        private byte[] extInfo;

        /**
         * The else-if chain reports only the first set bit, checked in the order swiper, IC card,
         * RF card. A mask of 0x06 therefore yields only COMMON_ICCARDREADER, and a mask of 0
         * yields an empty array.
         */
        public ModuleType[] getModuleTypes() {
            List<ModuleType> list = new ArrayList<ModuleType>();
            if ((modelMask & MODE_SWIPER) != 0) {
                list.add(ModuleType.COMMON_SWIPER);
            } else if ((modelMask & MODE_ICCARD) != 0) {
                list.add(ModuleType.COMMON_ICCARDREADER);
            } else if ((modelMask & MODE_RFCARD) != 0) {
                list.add(ModuleType.COMMON_RFCARDREADER);
            }

            return list.toArray(new ModuleType[list.size()]);
        }

        /**
         * Only a mask exactly equal to 0x11 maps to SWIP_FAILED; any other value, including 0 or
         * 0x01, is reported as SUCCESS.
         */
        public SwipResultType getSwipResult() {
            if (modelMask == 0x11) {
                return SwipResultType.SWIP_FAILED;
            }
            return SwipResultType.SUCCESS;

        }

        /**
         * Wraps the decoded account, which has already been masked and trimmed by
         * BcdStringConverter, with an empty string as the second argument.
         */
        public AccountInfo getSwiperInfo() {
            return new AccountInfo(account, "");
        }

        /**
         * The track getters return the decoded arrays themselves, so callers share them with this
         * response.
         */
        public byte[] getFirstTrackData() {
            return firstTrackData;
        }

        public byte[] getSecondTrackData() {
            return secondTrackData;
        }

        public byte[] getThirdTrackData() {
            return thirdTrackData;
        }

        /**
         * Only a value of exactly 7 characters is split; null, empty or any other length gives "".
         * For "ABCDEFG" this returns the first four characters, "ABCD".
         */
        public String getExpiryDate() {
            if (validService == null || validService.equals("") || validService.length() != 7) {
                return "";
            }
            return validService.substring(0, 4);
        }

        /**
         * Uses the same length check and returns the characters after the first four, so "ABCDEFG"
         * gives "EFG".
         */
        public String getServiceCode() {
            if (validService == null || validService.equals("") || validService.length() != 7) {
                return "";
            }
            return validService.substring(4);
        }

        public byte[] getKsn() {
            return ksn;
        }

        public byte[] getExtInfo() {
            return extInfo;
        }

    }

    /**
     * 主账号解码：'E'替换为'*'，截去'F'及其后的填充
     */
    public static class BcdStringConverter implements FieldConverter {

        /**
         * Reads len bytes as len * 2 digits. If the decoded text is 123E45F0, replacing E gives
         * 123*45F0, and cutting at the F at index 6 leaves 123*45.
         */
        @Override
        public Object decode(byte[] decodeBuffer, int start, int len) throws Exception {
            String value = ByteUtils.bcdToString(decodeBuffer, start, len * 2, false);
            String account = value.replace('E', '*');
            int index = account.indexOf('F');
            // The test is index > 0, so an F in the first position leaves the string whole, and a
            // string with no F is returned unchanged.
            if (index > 0) {
                account = account.substring(0, index);
            }
            return account;
        }

        /**
         * Encoding always throws, so this converter only works on fields that are decoded from a
         * reply.
         */
        @Override
        public byte[] encode(Object value) throws Exception {
            throw new UnsupportedOperationException("not supported this method!");
        }
    }
}
