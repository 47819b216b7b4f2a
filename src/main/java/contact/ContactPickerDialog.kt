/*
 * A bottom dialog that lists the phone numbers passed to newInstance; tapping one dials it and
 * closes the dialog. initData turns the argument list into PHONE contacts. initView then sizes the
 * list container from that count and builds the adapter over the contacts list, and setListener
 * wires the cancel and row taps. So initView needs the contacts from initData first, and
 * setListener needs the lateinit adapter that initView creates.
 */
package contact

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.resources9.AppStyles
import app.resources9.CommonResources
import app.site.databinding.DialogSiteCallPhoneBinding
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.ui.widget.base.BaseBindingFragment
import ui.recycler.DisplayUtils
import decoration.DividerDecoration

class ContactPickerDialog : BaseBindingFragment() {

    companion object {
        fun newInstance(telephones: ArrayList<String>): ContactPickerDialog {
            val arguments = Bundle()
            arguments.putStringArrayList("telephones", telephones)
            val f = ContactPickerDialog()
            f.arguments = arguments
            return f
        }
    }

    private var _binding: DialogSiteCallPhoneBinding? = null
    /**
     * Throws if read before inflateBinding sets the backing field.
     */
    private val binding
        get() = _binding!!

    private lateinit var adapter: ContactAdapter

    /**
     * Filled by initData; the row click handler indexes it by adapter position.
     */
    private val contacts: ArrayList<ContactItem> = ArrayList()

    override fun initView() {
        super.initView()
        // At most four rows are shown; more rows scroll
        val params = binding.phoneContainer.layoutParams
        if (contacts.size > 4) {
            // Five or more numbers fix the container at four 57 dp rows' height; four or fewer let
            // it wrap.
            params.height = DisplayUtils.dpToPx(57f) * 4
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.phoneContainer.layoutParams = params

        binding.phoneRecyclerView.layoutManager = LinearLayoutManager(mContext,
            RecyclerView.VERTICAL,
            false)
        binding.phoneRecyclerView.addItemDecoration(DividerDecoration(
            ContextCompat.getDrawable(requireContext(), CommonResources.divider_1dp_color_ffdadade_height)))
        adapter = ContactAdapter(mContext, contacts)
        binding.phoneRecyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.cancelTextView.setOnClickListener {
            dismiss()
        }

        adapter.setOnItemClickListener { position, _ ->
            val contactItem = contacts[position]
            // Only PHONE entries dial; any other type just closes the dialog.
            if (contactItem.type() == ContactType.PHONE) {
                SystemUtils.callPhone(mContext, contactItem.value())
            }
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        val telephones = arguments?.getStringArrayList("telephones")
        // A missing or empty list leaves contacts empty, so the dialog shows no rows.
        if (!telephones.isNullOrEmpty()) {
            val sheetItems = telephones.map { ContactSheetItem(it, it, ContactType.PHONE) }
            contacts.addAll(sheetItems)
        }
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.dimAmount = 0.7f
            params.windowAnimations = AppStyles.BottomDialog_AnimationStyle
            // Width is 355/375 of the screen, so 1080 px gives 1022.
            params.width = (resources.displayMetrics.widthPixels * 355f / 375f).toInt()
            window.attributes = params
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Kept in the backing field so the binding getter works for later calls.
        _binding = DialogSiteCallPhoneBinding.inflate(inflater, container, false)
        return binding
    }
}
