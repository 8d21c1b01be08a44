// Stand-in for the maker's subscription library com.base.subscribe: the header of the VIP pages showing the
// local user (avatar, nickname or visitor, VIP status); each time it resumes it shows UserManager's state.
package com.base.subscribe.module.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.renewal.RenewalManagerActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SubFeatureFragment : Fragment() {

    class Binding(
        val root: View,
        val avatar: ImageView,
        val nickname: TextView,
        val vipStatus: TextView,
        val vipBadge: View,
        val tvVipManager: View,
    )

    lateinit var binding: Binding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.sub_fragment_feature, container, false)
        binding = Binding(
            root,
            ViewCompat.requireViewById(root, R.id.sub_feature_avatar),
            ViewCompat.requireViewById(root, R.id.sub_feature_nickname),
            ViewCompat.requireViewById(root, R.id.sub_feature_vip_status),
            ViewCompat.requireViewById(root, R.id.sub_feature_vip_badge),
            ViewCompat.requireViewById(root, R.id.sub_feature_vip_manager),
        )
        binding.tvVipManager.setOnClickListener { RenewalManagerActivity.launch(it.context) }
        return root
    }

    override fun onResume() {
        super.onResume()
        val user = UserManager.getLocalUserInfo()
        Glide.with(this).load(user?.avatar)
            .placeholder(R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar)
            .into(binding.avatar)
        val nickName = user?.nickName
        binding.nickname.text = if (nickName.isNullOrBlank()) getString(R.string.string_visitor) else nickName
        val expire = UserManager.vipExpireTimeTimestamp()
        binding.vipStatus.text = when {
            !UserManager.isVip() -> getString(R.string.string_not_yet_vip)
            UserManager.isForeverVip() -> getString(R.string.string_vip_forever)
            else -> getString(
                R.string.string_vip_expired,
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expire)),
            )
        }
        binding.vipBadge.visibility = if (UserManager.isVip()) View.VISIBLE else View.GONE
        binding.tvVipManager.visibility =
            if (UserManager.isVip() && !UserManager.isForeverVip()) View.VISIBLE else View.GONE
    }
}
