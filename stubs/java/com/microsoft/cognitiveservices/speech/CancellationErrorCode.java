// Stand-in for the Microsoft speech SDK's CancellationErrorCode: the codes the stand-in synthesiser gives.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    NoError,
    BadRequest,
    RuntimeError
}
