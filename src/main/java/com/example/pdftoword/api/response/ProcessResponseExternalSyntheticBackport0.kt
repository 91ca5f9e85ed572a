/*
 * Declares an empty class with no fields, methods or state.
 */
package com.example.pdftoword.api.response

class ProcessResponseExternalSyntheticBackport0
