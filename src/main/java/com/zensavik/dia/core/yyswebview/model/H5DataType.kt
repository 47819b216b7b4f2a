/*
 * Wraps a data type string; backing() builds one with the type "backing".
 */
package com.zensavik.dia.core.yyswebview.model

class H5DataType(val dataType: String) {

    companion object {
        fun backing(): H5DataType {
            return H5DataType("backing")
        }
    }
}
