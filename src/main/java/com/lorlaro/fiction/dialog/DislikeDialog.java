package com.lorlaro.fiction.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.lorlaro.fiction.databinding.DlgDislikeCustomBinding;

import java.util.List;

/** 自定义的广告 dislike 弹窗 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    private final DislikeInfo dislikeInfo;
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DlgDislikeCustomBinding binding = DlgDislikeCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<FilterWord> words = dislikeInfo.getFilterWords();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        for (FilterWord word : words) {
            adapter.add(word.getName());
        }
        binding.lvDislikeCustom.setAdapter(adapter);
        binding.lvDislikeCustom.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (onDislikeItemClick != null) {
                onDislikeItemClick.onItemClick(words.get(position));
            }
        });
        PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
        binding.tvPersonalizePrompt.setText(prompt.getName());
        binding.tvPersonalizePrompt.setOnClickListener(v -> {
            if (onPersonalizationPromptClick != null) {
                onPersonalizationPromptClick.onClick(prompt);
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
