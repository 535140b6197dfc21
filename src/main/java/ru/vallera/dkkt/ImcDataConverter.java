/*
 * Maps one mark validation result onto ImcData by decoding bit fields and codes into booleans and
 * enum constants. Parameters and offline validation are always built; online validation is built
 * only when the status-info bit is set, so a null online part marks an offline-only result. Codes
 * are looked up by position in values(), so the declaration order of those enums must match the
 * device codes.
 */
package ru.vallera.dkkt;

import org.apache.commons.lang.StringUtils;

public class ImcDataConverter {


    public static ImcData convert(KmValidationResult result) {
        ImcData.ImcDataBuilder imc = ImcData.builder();
        // The ki keeps only the text before the first "$1d"; a mark without it is kept whole by
        // substringBefore.
        ImcParams.ImcParamsBuilder params = ImcParams.builder()
                .imcModeProcessing(result.getImcModeProcessing())
                .itemEstimatedStatus(result.getItemEstimatedStatus())
                .ki(StringUtils.substringBefore(result.getKm(), "$1d"));
        imc.imcParams(params.build());
        // Bits 0 and 1 of the check result give fmCheck and fmCheckResult, so a value of 3 sets
        // both.
        OfflineValidation.OfflineValidationBuilder offlineValidation = OfflineValidation.builder()
                .fmCheck(hasBit(result.getItemInfoCheckResult(), 0))
                .fmCheckResult(hasBit(result.getItemInfoCheckResult(), 1));
        // Reason codes start at 1 and map to ordinals shifted down by one, so code 1 gives the
        // first CheckErrorReason; 0 leaves the field null, and a code above the constant count
        // throws ArrayIndexOutOfBoundsException.
        if (result.getFmCheckErrorReason() > 0) {
            offlineValidation.fmCheckErrorReason(CheckErrorReason.values()[result.getFmCheckErrorReason() - 1]);
        }
        imc.offlineValidation(offlineValidation.build());

        // Only bit 2 opens the online branch; otherwise onlineValidation stays null and
        // KktCommandHandler reports the data as local only.
        if (hasBit(result.getItemInfoCheckResult(), 2)) {
            // Bits 0 to 4 of the same field fill the five flags, e.g. 21 (binary 10101) sets
            // imcCheckFlag, imcStatusInfo and ecrStandAloneFlag; the operator response reads bits
            // 1 and 3, and its result code indexes values() unshifted, so 0 is the first constant.
            OnlineValidation.OnlineValidationBuilder onlineValidationBuilder = OnlineValidation.builder()
                    .itemInfoCheckResult(ItemInfoCheckResult.builder()
                            .ecrStandAloneFlag(hasBit(result.getItemInfoCheckResult(), 4))
                            .imcCheckFlag(hasBit(result.getItemInfoCheckResult(), 0))
                            .imcCheckResult(hasBit(result.getItemInfoCheckResult(), 1))
                            .imcEstimatedStatusCorrect(hasBit(result.getItemInfoCheckResult(), 3))
                            .imcStatusInfo(hasBit(result.getItemInfoCheckResult(), 2))
                            .build())
                    .markOperatorResponse(MarkOperatorResponse.builder()
                            .responseStatus(hasBit(result.getMarkOperatorResponse(), 1))
                            .itemStatusCheck(hasBit(result.getMarkOperatorResponse(), 3))
                            .build())
                    .markOperatorResponseResult(MarkOperatorResponseResult.values()[result.getMarkOperatorResponseResult()]);

            // Status 0 leaves markOperatorItemStatus unset; other codes shift down by one, as with
            // the error reason.
            if (result.getMarkOperatorItemStatus() > 0) {
                onlineValidationBuilder.markOperatorItemStatus(MarkOperatorItemStatus
                        .values()[result.getMarkOperatorItemStatus() - 1]);
            }
            imc.onlineValidation(onlineValidationBuilder.build());
        }

        return imc.build();
    }

    /**
     * The int is widened to long before masking, e.g. hasBit(6, 1) gives 6 & 2 = 2 > 0, so true.
     */
    private static boolean hasBit(int value, int bitIndex) {
        return (value & (1L << bitIndex)) > 0;
    }



    private enum ItemStatus {
        ITEM_PIECE_SOLD(1, "itemPieceSold"),
        ITEM_DRY_FOR_SALE(2, "itemDryForSale"),
        ITEM_PIECE_RETURN(3, "itemPieceReturn"),
        ITEM_DRY_RETURN(4, "itemDryReturn"),
        ITEM_STATUS_UNCHANGED(255, "itemStatusUnchanged");

        private final int code;
        private final String estimatedStatus;

        ItemStatus(int code, String estimatedStatus) {
            this.code = code;
            this.estimatedStatus = estimatedStatus;
        }

        public int getCode() {
            return code;
        }

        public String getEstimatedStatus() {
            return estimatedStatus;
        }

        /**
         * Linear lookup by numeric code; any code other than 1 to 4 or 255 throws
         * IllegalArgumentException.
         */
        public static ItemStatus fromCode(int code) {
            for (ItemStatus status : ItemStatus.values()) {
                if (status.code == code) {
                    return status;
                }
            }
            throw new IllegalArgumentException("Unknown ItemStatus code: " + code);
        }
    }
}
