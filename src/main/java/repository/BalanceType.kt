package repository

/**
 * The kinds of account records: all, income and expense; value is the type the server filters by.
 */
enum class BalanceType(val value: Int, val desc: String) {
    All(0, "全部"),
    Ing(1, "收入"),
    Out(2, "支出")
}
