package resume.edu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar
import java.util.Date

/**
 * The resume editors: a binding, the month picker of a start date and the end-date picker whose
 * first entry is "至今"; saving and deleting are the subclass's.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    protected val binding: VB get() = _binding!!
    protected lateinit var hostContext: Context
    private var monthPicker: TimePickerView? = null
    private var datePicker: OptionsPickerView<String>? = null
    private val endDates = ArrayList<String>()

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun getMode(): Int = 0

    open fun getPageTitle(): String = ""

    open fun initContent() {}

    open fun bindListeners() {}

    open fun saveData() {}

    open fun deleteData() {}

    open fun onMonthPicked(date: Date?, view: View?) {}

    open fun onDatePicked(year: Int, month: Int, day: Int, view: View?, date: String) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContent()
        bindListeners()
    }

    protected fun showMonthPicker(view: View, type: Int) {
        if (monthPicker == null) {
            monthPicker = TimePickerBuilder(hostContext) { date, v -> onMonthPicked(date, v) }.build()
        }
        monthPicker?.show(view)
    }

    protected fun showDatePicker(view: View) {
        if (datePicker == null) {
            val calendar = Calendar.getInstance()
            endDates.add("至今")
            for (i in 0 until 12 * 60) {
                endDates.add(String.format("%04d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1))
                calendar.add(Calendar.MONTH, -1)
            }
            datePicker = OptionsPickerBuilder(hostContext) { options1, _, _, v ->
                val date = endDates[options1]
                if (options1 == 0) {
                    onDatePicked(0, 0, 0, v, date)
                } else {
                    onDatePicked(date.substring(0, 4).toInt(), date.substring(5, 7).toInt(), 1, v, date)
                }
            }.build()
            datePicker?.setPicker(endDates)
        }
        datePicker?.show(view)
    }

    protected fun hideDatePicker() {
        monthPicker?.dismiss()
        datePicker?.dismiss()
    }

    protected fun finishAfterSave() {
        activity?.finish()
    }
}
