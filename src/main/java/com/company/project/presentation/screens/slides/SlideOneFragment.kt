/*
 * Shows one slide page. onCreateView inflates the view binding, loads a center-cropped background
 * image into it with Glide, and makes the login button open LoginActivity. The binding lives in
 * _binding and is read through binding, so every helper that touches views depends on inflation
 * having happened first.
 */
package com.company.project.presentation.screens.slides

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.company.project.R
import com.company.project.databinding.FragmentSlideOneBinding
import com.company.project.presentation.screens.login.LoginActivity

class SlideOneFragment : Fragment() {

    private var _binding: FragmentSlideOneBinding? = null
    /**
     * Throws if read while _binding is still null, that is, before onCreateView has assigned it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSlideOneBinding.inflate(inflater, container, false)
        val view = binding.root
        // Must follow the inflate above, since loadBackgroundImage reads binding.img.
        loadBackgroundImage()

        binding.btnLogin.setOnClickListener {
            val intent = Intent(container?.context, LoginActivity::class.java)
            startActivity(intent)

        }

        return view
    }

    private fun loadBackgroundImage() {
        // Passing the fragment to Glide.with ties the image request to this fragment's lifecycle.
        Glide.with(this).load(R.drawable.bg_wallpaper).apply(RequestOptions.centerCropTransform())
            .into(binding.img)
    }
}
