-- The table that AceConfig.readDbConfig(datasource, "ace", configName) reads: one row for each
-- key of each configuration (environment).
CREATE SCHEMA ace;
CREATE TABLE ace.configurations (
	configuration_name VARCHAR(100) NOT NULL,
	configuration_key VARCHAR(255) NOT NULL,
	configuration_value VARCHAR(4000),
	PRIMARY KEY (configuration_name, configuration_key)
);
