/*
 * Shows a bottom-anchored list of two map choices for one place and launches the one tapped.
 * initData reads the place name and coordinates from the arguments set by newInstance and adds two
 * ContactSheetItem entries to items. initView wraps items in a ContactAdapter, and setListener
 * then attaches the tap handler. setListener reads the lateinit adapter, so it must run after
 * initView. onStart restyles and resizes the dialog window.
 */
package app.map.picker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.resources9.AppStyles
import app.resources9.CommonResources
import app.site.databinding.DialogSiteCallPhoneBinding
import com.zensavik.dia.common.utils.OpenLocalMapUtil
import com.zensavik.dia.ui.widget.base.BaseBindingFragment
import contact.ContactAdapter
import contact.ContactItem
import contact.ContactSheetItem
import contact.ContactType
import decoration.DividerDecoration

class MapPickerDialog : BaseBindingFragment() {

    override fun initView() {
        super.initView()
        binding.phoneRecyclerView.run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerDecoration(
                    ContextCompat.getDrawable(requireContext(), CommonResources.divider_1dp_color_ffdadade_height)
                ))
            // Inside run, a bare adapter means the RecyclerView's property, so the qualified name
            // is needed to store the ContactAdapter in this fragment's lateinit field, which
            // setListener later reads.
            this@MapPickerDialog.adapter = ContactAdapter(mContext, items)
            adapter = this@MapPickerDialog.adapter
        }
    }

    override fun setListener() {
        super.setListener()
        binding.cancelTextView.setOnClickListener(::onDismissClick)
        // The tapped entry's label picks the launcher: openGaoDeMap gets coordinates parsed to
        // Double, while openBaiDuMap gets the raw strings. Every tap ends in dismiss, including
        // taps on entries that are not NORMAL or whose label matches neither branch.
        adapter.setOnItemClickListener { position, _ ->
            val item = items[position]
            if (item.type() == ContactType.NORMAL) {
                if (item.value() == "高德") {
                    OpenLocalMapUtil.openGaoDeMap(mContext,poiName,latitude.parseDouble(),longitude.parseDouble())

                } else if (item.value() == "百度") {
                    OpenLocalMapUtil.openBaiDuMap(mContext,poiName,latitude,longitude)

                }
            }
            dismiss()
        }
    }

    // Parses a coordinate, falling back to 0.0 for empty or malformed input.
    private fun String.parseDouble(): Double{
        try {
            return if(isNotEmpty()) this.toDouble() else 0.0
        }catch (e: Exception){
        }
        return 0.0
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Assigning attributes back applies the edited copy to the window. On a
            // 1080-pixel-wide screen the width becomes 1080 × 355 / 375 = 1022.4, which is
            // truncated to 1022.
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                dimAmount = 0.6f
                windowAnimations = AppStyles.BottomDialog_AnimationStyle
                // 355/375 of the screen width
                width = (resources.displayMetrics.widthPixels * 355f / 375f).toInt()
            }
        }
    }

    /**
     * Setting _binding here is what makes the binding getter usable. Reading it earlier throws
     * NullPointerException.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = DialogSiteCallPhoneBinding.inflate(inflater, container, false).also { _binding = it }

    override fun initData() {
        super.initData()
        poiName = arguments?.getString("poiname").orEmpty()
        // The "0" default applies only when the key is absent, and the elvis operator handles the
        // nullable return. newInstance always puts all three keys.
        latitude  = arguments?.getString("latitude", "0") ?: "0"
        longitude = arguments?.getString("longitude", "0") ?: "0"

        items.add(ContactSheetItem("高德", "高德"))
        items.add(ContactSheetItem("百度", "百度"))
    }

    private var _binding: DialogSiteCallPhoneBinding? = null
    private val binding: DialogSiteCallPhoneBinding get() = _binding!!
    private lateinit var adapter: ContactAdapter
    private val items: ArrayList<ContactItem> = ArrayList()
    private var poiName: String  = ""
    private var latitude: String  = ""
    private var longitude:String  = ""

    private fun onDismissClick(view: View) {
        dismiss()
    }

    companion object Factory {
        fun newInstance(poiname: String, latitude: String, longitude: String) = MapPickerDialog().apply {
            arguments = Bundle().apply {
                putString("poiname", poiname)
                putString("latitude", latitude)
                putString("longitude", longitude)
            }
        }
    }
}
