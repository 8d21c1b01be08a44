/*
 * An IOException that also carries a numeric status code with its message.
 */
package com.ralvolio.translator

import java.io.IOException

class NetworkException(val statusCode: Int, val errorMessage: String) : IOException(errorMessage)
