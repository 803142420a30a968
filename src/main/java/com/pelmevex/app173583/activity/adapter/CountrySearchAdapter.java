/*
 * Shows a list of countries, each row giving the country name and its mobile prefix, and reports a
 * tapped row's entity to one registered listener. The adapter keeps its own list: updateCountries
 * swaps in new results and clearCountries empties it, each followed by a full refresh. The
 * listener has to be set with setOnCountrySelectedListener before the first tap, because the click
 * handler calls it directly.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<CountryDetailEntity> countries;

    public CountrySearchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        countries = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Copies the given entries into the adapter's own list, replacing earlier contents, so later
     * changes to the caller's list do not show until the next call.
     */
    public void updateCountries(List<CountryDetailEntity> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    public void clearCountries() {
        this.countries.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CountryItemViewHolder holder, int position) {
        // Exceptions thrown while binding a row are printed and not rethrown.
        try {
            CountryDetailEntity country = countries.get(position);
            holder.countryNameView.setText(country.getCountry());
            holder.countryCodeView.setText(country.getMobile_prefix());
            // The handler captures this row's entity, so the listener receives the country object
            // itself rather than a position.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCountrySelected(country);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CountryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_country_detail, parent, false);
        return new CountryItemViewHolder(view);
    }

    public class CountryItemViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView countryNameView;
        public TextView countryCodeView;

        public CountryItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            countryCodeView = itemView.findViewById(R.id.tv_country_code);
            countryNameView = itemView.findViewById(R.id.tv_country_name);
        }
    }

    public OnCountrySelectedListener listener;

    public void setOnCountrySelectedListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCountrySelectedListener {

        void onCountrySelected(CountryDetailEntity country);
    }
}
