/*
 * Immutable Lombok value grouping online check data: IMC type, item info result, and the mark
 * operator status, response and result.
 */
package ru.vallera.dkkt;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
class OnlineValidation {
    ImcType imcType;
    ItemInfoCheckResult itemInfoCheckResult;
    MarkOperatorItemStatus markOperatorItemStatus;
    MarkOperatorResponse markOperatorResponse;
    MarkOperatorResponseResult markOperatorResponseResult;
}
