/*
 * Immutable item-mark parameters; the converter fills mode, estimated status and ki, leaving the
 * boxed quantity fields null.
 */
package ru.vallera.dkkt;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
class ImcParams {

    private final int imcModeProcessing;
    private final int itemEstimatedStatus;
    private final String ki;
    private final Integer itemQuantity;
    private final Integer itemUnits;
    private final String itemFractionalAmount;

}
