/*
 * Lists recognised mark code kinds, from unrecognized through the verify-code variants.
 */
package ru.vallera.dkkt;

enum ImcType {
    imcUnrecognized,
    imcShort,
    imcFmVerifyCode88,
    imcVerifyCode44,
    imcFmVerifyCode44,
    imcVerifyCode4
}
