/*
 * Feeds a list of ModelRules into a RecyclerView, with one RelRules view per row. The adapter
 * keeps the caller's list reference rather than a copy, and getItemCount reads its size on every
 * call.
 */
package com.allefen.friendship.Other.Rules;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterRules extends RecyclerView.Adapter<AdapterRules.ViewHolder> {
        List<ModelRules> modelRules ;

        public AdapterRules(List<ModelRules> list){
                this.modelRules = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each holder gets a new RelRules built from the parent's context, and no layout
                // params are set here.
                RelRules relRules = new RelRules(parent.getContext());
                return new ViewHolder(relRules);
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterRules.ViewHolder holder, int position) {
                // The cast holds because onCreateViewHolder creates nothing but RelRules. Binding
                // passes the whole list together with the position.
                RelRules relRules = (RelRules) holder.itemView;
                relRules.onStart(modelRules,position);
        }

        @Override
        public int getItemCount() {
                return modelRules.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
                RelRules relRules;

                public ViewHolder(RelRules relrules){
                        super(relrules) ;
                        relRules = relrules;
                }
        }
}
