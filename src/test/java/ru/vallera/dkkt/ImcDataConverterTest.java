/*
 * Checks how ImcDataConverter.convert maps the bit fields and codes of a KmValidationResult to
 * ImcData. The ki is the mark before '$', or the whole mark without one. The online block is
 * present only when bit 2 of itemInfoCheckResult is set.
 */
package ru.vallera.dkkt;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ImcDataConverterTest {

    @Test
    void eachBitFeedsItsFlagAndCodesPickTheirConstants() {
        // 0b10101 sets bits 0, 2 and 4: the five check flags read true, false, true, false, true
        // in bit order, fmCheck follows bit 0 and fmCheckResult follows bit 1.
        ImcData data = ImcDataConverter.convert(KmValidationResult.builder()
                .km("0104600439931256$1d91EE06")
                .itemInfoCheckResult(0b10101)
                .fmCheckErrorReason(2)
                .markOperatorResponse(0b1000)
                .markOperatorResponseResult(2)
                .markOperatorItemStatus(3)
                .build());

        assertEquals("0104600439931256", data.getImcParams().getKi());
        assertTrue(data.getOfflineValidation().isFmCheck());
        assertFalse(data.getOfflineValidation().isFmCheckResult());
        // Code 2 gives noKeys and unrecognized, code 3 gives itemSaleStopped, and
        // markOperatorResponse 0b1000 sets only itemStatusCheck.
        assertEquals(CheckErrorReason.noKeys, data.getOfflineValidation().getFmCheckErrorReason());
        ItemInfoCheckResult check = data.getOnlineValidation().getItemInfoCheckResult();
        assertTrue(check.isImcCheckFlag());
        assertFalse(check.isImcCheckResult());
        assertTrue(check.isImcStatusInfo());
        assertFalse(check.isImcEstimatedStatusCorrect());
        assertTrue(check.isEcrStandAloneFlag());
        assertFalse(data.getOnlineValidation().getMarkOperatorResponse().isResponseStatus());
        assertTrue(data.getOnlineValidation().getMarkOperatorResponse().isItemStatusCheck());
        assertEquals(MarkOperatorResponseResult.unrecognized, data.getOnlineValidation().getMarkOperatorResponseResult());
        assertEquals(MarkOperatorItemStatus.itemSaleStopped, data.getOnlineValidation().getMarkOperatorItemStatus());
    }

    @Test
    void zeroCodesLeaveTheirValuesUnsetAndWithoutBit2ThereIsNoOnlineBlock() {
        // 0b1010 leaves bit 0 and bit 2 clear, so fmCheck is false, fmCheckResult true, and there
        // is no online block; error reason 0 stays null.
        ImcData offline = ImcDataConverter.convert(KmValidationResult.builder().km("0104600439931256").itemInfoCheckResult(0b1010).build());
        assertEquals("0104600439931256", offline.getImcParams().getKi());
        assertFalse(offline.getOfflineValidation().isFmCheck());
        assertTrue(offline.getOfflineValidation().isFmCheckResult());
        assertNull(offline.getOfflineValidation().getFmCheckErrorReason());
        assertNull(offline.getOnlineValidation());

        OnlineValidation online = ImcDataConverter.convert(KmValidationResult.builder().km("KM").itemInfoCheckResult(0b100).build())
                .getOnlineValidation();
        // A zero response result still maps to correct, while a zero item status stays null.
        assertEquals(MarkOperatorResponseResult.correct, online.getMarkOperatorResponseResult());
        assertNull(online.getMarkOperatorItemStatus());
    }
}
