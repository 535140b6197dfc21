/*
 * Five flags decoded from one check-result bit field; ImcDataConverter fills each from bits 0
 * through 4.
 */
package ru.vallera.dkkt;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
class ItemInfoCheckResult {
    private final boolean imcCheckFlag;
    private final boolean imcCheckResult;
    private final boolean imcStatusInfo;
    private final boolean imcEstimatedStatusCorrect;
    private final boolean ecrStandAloneFlag;
}
