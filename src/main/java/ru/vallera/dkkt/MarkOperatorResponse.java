/*
 * Immutable Lombok value, made by builder, holding two response flags.
 */
package ru.vallera.dkkt;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
class MarkOperatorResponse {
    boolean itemStatusCheck;
    boolean responseStatus;
}
