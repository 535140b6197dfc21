/*
 * Holds a mark added to an open document together with its OFD status, both built from the request
 * parameters: the first parameter whole as text, the second read by KmValidationResult.intAt, so a
 * missing status becomes 0.
 */
package ru.vallera.dkkt;

import java.util.List;

import lombok.Builder;
import lombok.Value;

/**
 * Марка, добавленная в открытый документ (команда 79/15).
 */
@Value
@Builder
class KmAddResult {
    private static final int REQUEST_KM = 0;
    private static final int REQUEST_OFD_STATUS = 1;

    private final String km;
    private final int ofdStatus;

    static KmAddResult fromCommand(List<?> requestParams) {
        return KmAddResult.builder()
                .km(String.valueOf(requestParams.get(REQUEST_KM)))
                .ofdStatus(KmValidationResult.intAt(requestParams, REQUEST_OFD_STATUS))
                .build();
    }
}
